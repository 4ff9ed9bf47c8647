/*
 * Checks how `FieldValueRoadsOneway` picks the oneway value of a road from the `caseOneway`
 * entries in the parameters. `c` builds one case as XML from "key=value" pairs, and `CASES`
 * combines five of them into `Parameters` through `TestSupport`. `oneway` wraps a residential way
 * 5 with extra tags and asks for the value under a given highway field value. The tests cover a
 * single fitting case, no fitting case with or without a warning, and failures when cases overlap
 * or the highway is null.
 */
package org.n52.osm2nds.data.arcgis.featureclasses.fields;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.n52.osm2nds.TestSupport;
import org.n52.osm2nds.TestSupport.LogCollector;
import org.n52.osm2nds.data.osm.restructured.OSMWay;
import org.n52.osm2nds.parameters.schema.Parameters;

class FieldValueRoadsOnewayTest {

	/**
	 * Five cases: "*" fits any highway and an empty value fits a missing tag; the only case naming
	 * a highway needs motorway without oneway and junction tags.
	 */
	private static final Parameters CASES = TestSupport.parameters("<oneway_highway_implications>"
			+ c("yes", "highway=* oneway=yes") + c("-1", "highway=* oneway=-1") + c("no", "highway=* oneway=no")
			+ c("yes", "highway=motorway oneway= junction=") + c("yes", "highway=* oneway= junction=roundabout")
			+ "</oneway_highway_implications>");

	private LogCollector log;

	@BeforeEach
	void collect() {
		// A fresh collector per test; `stop` removes it so messages do not carry over.
		log = new LogCollector();
	}

	@AfterEach
	void stop() {
		log.remove();
	}

	private static String c(String interpret, String keyValues) {
		// E.g. `c("yes", "highway=* oneway=yes")` gives `<caseOneway interpret_as_oneway='yes'>`
		// with two `listElementString` elements for highway "*" and oneway "yes".
		StringBuilder xml = new StringBuilder("<caseOneway interpret_as_oneway='" + interpret + "'>");
		for (String kv : keyValues.split(" ")) {
			// Limit -1 keeps an empty value, so "oneway=" gives ["oneway", ""].
			String[] parts = kv.split("=", -1);
			xml.append("<listElementString key='" + parts[0] + "' value='" + parts[1] + "'/>");
		}
		return xml.append("</caseOneway>").toString();
	}

	private static String oneway(Parameters parameters, String highway, String tags) {
		// The way always carries highway=residential plus the given tags on nodes 1 and 2; an
		// empty tags string leaves only the highway tag.
		OSMWay way = new OSMWay(TestSupport.way(5, "highway=residential " + tags, 1, 2));
		return new FieldValueRoadsOneway(LogCollector.LOG, way, highway, parameters).getValue();
	}

	@Test
	void theOneFittingCaseGivesTheValue() {
		assertEquals("yes", oneway(CASES, "residential", "oneway=yes"));
		assertEquals("-1", oneway(CASES, "residential", "oneway=-1"));
		// "NO" still fits the "no" case, so tag values are compared without regard to case.
		assertEquals("no", oneway(CASES, "residential", "oneway=NO"));
		// empty values in a case fit missing tags
		assertEquals("yes", oneway(CASES, "motorway", ""));
		assertEquals("yes", oneway(CASES, "motorway", "oneway="));
		assertEquals("yes", oneway(CASES, "residential", "junction=roundabout"));
		// the highway field value counts, not the highway tag (residential) of the way
		assertEquals("yes", oneway(CASES, "motorway", "highway=residential"));
		assertEquals(List.of(), log.lines());
	}

	@Test
	void noFittingCaseGivesNoWithWarningUnlessTheElseCaseFits() {
		// A way with no oneway tag gives "no" silently, while an unknown value such as
		// "reversible" gives "no" with a warning.
		assertEquals("no", oneway(CASES, "residential", ""));
		assertEquals(List.of(), log.lines());
		assertEquals("no", oneway(CASES, "residential", "oneway=reversible"));
		assertEquals(List.of("WARN: Way 5, XML parameter 'oneway_highway_implications': No combination of tag values "
				+ "for the current highway. Therefore the oneway field is set to 'no'."), log.lines());
	}

	@Test
	void overlappingCasesOrMissingHighwayAreBugs() {
		Parameters overlapping = TestSupport.parameters("<oneway_highway_implications>"
				+ c("yes", "highway=* oneway=yes") + c("no", "highway=motorway") + "</oneway_highway_implications>");
		// Motorway with oneway=yes fits both cases, so value creation throws instead of choosing
		// one.
		RuntimeException e = assertThrows(RuntimeException.class, () -> oneway(overlapping, "motorway", "oneway=yes"));
		assertTrue(e.getMessage().contains("there are more than one caseOneway which fit"), e.getMessage());
		// oneway=-1 fits only the motorway case.
		assertEquals("no", oneway(overlapping, "motorway", "oneway=-1"));
		// A null highway field value throws too.
		assertThrows(RuntimeException.class, () -> oneway(CASES, null, ""));
	}
}
