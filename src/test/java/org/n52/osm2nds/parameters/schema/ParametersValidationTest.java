/*
 * Tests ParametersValidation on parameter files built as XML text. It checks the INFO and WARN
 * messages logged about each section's else value, whether the else case of
 * oneway_highway_implications is deleted or kept, and the rejection of oneway cases that can match
 * the same way. parameters() writes every section in SECTIONS, fills those named in its arguments
 * and parses the text through TestSupport.parameters. The LogCollector made before each test
 * gathers the messages, which assertLogged and log.lines pick out by section name.
 */
package org.n52.osm2nds.parameters.schema;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.n52.osm2nds.TestSupport;
import org.n52.osm2nds.TestSupport.LogCollector;
import org.n52.osm2nds.core.general.ParameterException;

class ParametersValidationTest {

	/**
	 * The sections parameters() always writes, in this order; one given no content is written as
	 * an empty element, which the tests expect to log the hard-coded or default else value.
	 */
	private static final String[] SECTIONS = { "access_barrier_restrictions",
			"access_barrier_restrictions_interpretation", "slowDown_barrier_restrictions",
			"access_highway_restrictions", "access_highway_restrictions_interpretation",
			"access_highway_tracktype_restrictions", "driveTimeFactors_highway_tracktype",
			"access_highway_surface_restrictions", "driveTimeFactors_highway_surface",
			"access_highway_smoothness_restrictions", "driveTimeFactors_highway_smoothness",
			"oneway_highway_implications", "maxspeed_highway_implications", "avspeed_highway_implications" };

	private LogCollector log;

	@BeforeEach
	void collect() {
		log = new LogCollector();
	}

	@AfterEach
	void stop() {
		log.remove();
	}

	/** Parameters with every checked section, empty unless given as name, content pairs. */
	private static Parameters parameters(String... nameContent) {
		StringBuilder xml = new StringBuilder();
		for (String section : SECTIONS) {
			String content = "";
			// All pairs are scanned, so a section named twice takes the later content.
			for (int i = 0; i < nameContent.length; i += 2) {
				if (nameContent[i].equals(section)) {
					content = nameContent[i + 1];
				}
			}
			xml.append('<').append(section).append('>').append(content).append("</").append(section).append('>');
		}
		return TestSupport.parameters(xml.toString());
	}

	/**
	 * The highway element comes before the oneway element; caseOneway("yes", "*", "") gives the
	 * shape that the oneway tests treat as an else case.
	 */
	private static String caseOneway(String interpret, String highway, String oneway) {
		return "<caseOneway interpret_as_oneway='" + interpret + "'><listElementString key='highway' value='" + highway
				+ "'/><listElementString key='oneway' value='" + oneway + "'/></caseOneway>";
	}

	/** The section's one message is "TYPE: XML parameter 'section': text". */
	private void assertLogged(String type, String section, String text) {
		// The filter text carries the quotes, so 'access_highway_restrictions' does not also pick
		// up lines of 'access_highway_restrictions_interpretation', and List.of demands exactly
		// one line per section.
		assertEquals(List.of(type + ": XML parameter '" + section + "': " + text), log.lines("'" + section + "'"));
	}

	@Test
	void logsAbsentRedundantAndOverwrittenElseValues() throws ParameterException {
		Parameters parameters = parameters(
				"slowDown_barrier_restrictions", "<listElementNoYes key='else' value='YES'/>",
				"access_highway_restrictions", "<listElementString key='else' value='no'/>",
				"access_highway_restrictions_interpretation", "<listElementNoYes key='else' value='yes'/>",
				"access_barrier_restrictions_interpretation", "<listElementNoYes key='else' value='yes'/>",
				"driveTimeFactors_highway_tracktype", "<listElementFloat key='else' value='1'/>",
				"driveTimeFactors_highway_smoothness", "<listElementFloat key='else' value='2.5'/>",
				"oneway_highway_implications", caseOneway("yes", "*", "yes") + caseOneway("yes", "motorway", ""));

		// None of these else values is an error, so validation passes and only messages result.
		assertTrue(new ParametersValidation(LogCollector.LOG, parameters).isValid());

		String redundant = "Unnecessary else value '%s' because this value is the default else value.";
		String overwritten = "The default else value is overwritten by the else value '%s'.";
		// hard-coded else values: absent, redundant, ignored
		assertLogged("INFO", "access_barrier_restrictions", "The hard-coded else value is 'unknown'.");
		// 'YES' counts as the hard-coded value, so the comparison ignores case.
		assertLogged("INFO", "slowDown_barrier_restrictions", "Unnecessary else value 'YES' because this value is hard-coded.");
		assertLogged("WARN", "access_highway_restrictions",
				"The else value 'no' is ignored because only the hard-coded else value 'unknown' is used.");
		assertLogged("INFO", "oneway_highway_implications", "The hard-coded else value is 'no'.");
		// Both cases stay: the motorway case with an empty oneway is not the else case, since only
		// highway '*' makes one.
		assertEquals(2, parameters.getOnewayHighwayImplications().getCaseOneway().size());
		// default else values, string and float: absent, redundant, overwritten
		assertLogged("INFO", "avspeed_highway_implications", "The default else value is '50'.");
		assertLogged("INFO", "access_highway_restrictions_interpretation", String.format(redundant, "yes"));
		assertLogged("WARN", "access_barrier_restrictions_interpretation", String.format(overwritten, "yes"));
		assertLogged("INFO", "driveTimeFactors_highway_surface", "The default else value is '1.0'.");
		// The value '1' is logged as '1.0', Float's text form, and equals the default, so it is
		// redundant.
		assertLogged("INFO", "driveTimeFactors_highway_tracktype", String.format(redundant, "1.0"));
		assertLogged("WARN", "driveTimeFactors_highway_smoothness", String.format(overwritten, "2.5"));
		// The three WARN lines are those checked for access_highway_restrictions,
		// access_barrier_restrictions_interpretation and driveTimeFactors_highway_smoothness.
		assertEquals(3, LogCollector.LOG.getNumberOfWarns());
	}

	@Test
	void onewayElseCaseIsDroppedUnlessItSaysNo() throws ParameterException {
		Parameters differs = parameters("oneway_highway_implications",
				caseOneway("yes", "*", "yes") + caseOneway("yes", "*", ""));
		assertTrue(new ParametersValidation(LogCollector.LOG, differs).isValid());
		List<CaseOneway> cases = differs.getOnewayHighwayImplications().getCaseOneway();
		assertEquals(1, cases.size());
		// Index 1 is the oneway element, since caseOneway writes highway first.
		assertEquals("yes", cases.get(0).getListElementString().get(1).getValue());
		assertEquals(List.of("WARN: XML parameter 'oneway_highway_implications': "
				+ "The else value is ignored because only the hard-coded else value is used:\n"
				+ "\tcurrent else value: { interpret_as_oneway=\"yes\" highway=\"*\" oneway=\"\" }\n"
				+ "\thard-coded else value: { interpret_as_oneway=\"no\" highway=\"*\" oneway=\"\" }\n"
				+ "\tThe current else value is deleted."), log.lines("WARN"));

		// Clearing keeps the first validation's lines out of the next check.
		log.clear();
		Parameters same = parameters("oneway_highway_implications",
				caseOneway("yes", "*", "yes") + caseOneway("no", "*", ""));
		assertTrue(new ParametersValidation(LogCollector.LOG, same).isValid());
		// An else case equal to the hard-coded one is kept, and an INFO takes the place of the
		// WARN, ahead of the usual hard-coded line.
		assertEquals(2, same.getOnewayHighwayImplications().getCaseOneway().size());
		assertEquals(List.of("INFO: XML parameter 'oneway_highway_implications': Unnecessary else value because this value is hard-coded:\n"
				+ "\t{ interpret_as_oneway=\"no\" highway=\"*\" oneway=\"\" }",
				"INFO: XML parameter 'oneway_highway_implications': The hard-coded else value is 'no'."),
				log.lines("'oneway_highway_implications'"));

		// a case without a highway key is no else case, though it matches it
		Parameters withoutHighway = parameters("oneway_highway_implications",
				"<caseOneway interpret_as_oneway='yes'><listElementString key='oneway' value=''/></caseOneway>");
		assertTrue(new ParametersValidation(LogCollector.LOG, withoutHighway).isValid());
		assertEquals(1, withoutHighway.getOnewayHighwayImplications().getCaseOneway().size());
	}

	@Test
	void rejectsOnewayCasesThatFitTheSameWay() {
		// 1-2: "*" matches motorway and yes; 1-4 and 3-4: a key missing in one case matches anything;
		// 1-3: "*" does not match ""; 2-3: yes and "" differ; 2-4: motorway and primary differ
		Parameters parameters = parameters("oneway_highway_implications",
				caseOneway("yes", "*", "*") + caseOneway("yes", "motorway", "yes") + caseOneway("no", "*", "")
						+ "<caseOneway interpret_as_oneway='no'><listElementString key='highway' value='primary'/></caseOneway>");
		// The conflicts are gathered before the throw, so one message lists the pairs 1-2, 1-4 and
		// 3-4 in order, numbered from 1.
		ParameterException e = assertThrows(ParameterException.class,
				() -> new ParametersValidation(LogCollector.LOG, parameters).isValid());
		String same = "' can be interpreted as the same (index begins with 1).";
		assertEquals("Validation of the parameter file failed: XML parameter 'oneway_highway_implications':"
				+ "\n\tThe oneway cases '1' and '2" + same
				+ "\n\tThe oneway cases '1' and '4" + same
				+ "\n\tThe oneway cases '3' and '4" + same, e.getMessage());
		// The test expects the failure before any message is written, so the log is empty.
		assertEquals(List.of(), log.lines());
	}
}
