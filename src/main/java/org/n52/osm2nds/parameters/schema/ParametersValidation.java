/*
 * Validates a loaded parameter set and reports on its "else" values before the parameters are
 * used. isValid first checks that no two oneway cases overlap, throwing ParameterException if any
 * do. It then runs one checkElseValue overload per parameter group. Each overload pulls that
 * group's else value and passes it, with a fixed tag name and reference value, to a logging
 * helper. The helpers only write info or warn messages. The oneway overload also deletes
 * conflicting catch-all cases from the live case list of the Parameters object, so that object is
 * changed by a successful validation.
 */
package org.n52.osm2nds.parameters.schema;

import java.util.ArrayList;
import java.util.List;

import org.n52.osm2nds.core.general.ParameterException;
import org.n52.osm2nds.data.arcgis.featureclasses.fields.FieldValueRoadsOneway;
import org.n52.osm2nds.logging.LogMessageInformer;

public class ParametersValidation {
	/**
	 * Receives every info and warn message; no check here returns its findings any other way.
	 */
	protected final LogMessageInformer LOG;
	/**
	 * Read by isValid, and also modified: checkElseValue(OnewayHighwayImplications) removes cases
	 * from its oneway case list.
	 */
	private Parameters parameters;
	
	public ParametersValidation(LogMessageInformer LOG, Parameters parameters) {
		this.LOG = LOG;
		this.parameters = parameters;
	}
	
	/**
	 * Returns true or throws; it never returns false. The overlap check runs before the else-value
	 * checks, so the oneway case removal below only happens once no pair of cases overlaps.
	 */
	public boolean isValid() throws ParameterException {
		//---oneway_highway_implications---
		OnewayHighwayImplications onewayHighwayImplications = parameters.getOnewayHighwayImplications();
		try {
			isValid(onewayHighwayImplications);
		} catch (ParameterException e) {
			// Only the message of the inner exception is kept, after this prefix; each overlapping
			// pair in it begins on its own tab-indented line.
			throw new ParameterException("Validation of the parameter file failed: XML parameter 'oneway_highway_implications':" + e.getMessage());
		}
		
		checkElseValue(parameters.getSlowDownBarrierRestrictions());
		checkElseValue(parameters.getAccessBarrierRestrictions());
		checkElseValue(parameters.getAccessHighwayRestrictions());
		checkElseValue(parameters.getOnewayHighwayImplications());
		checkElseValue(parameters.getAccessBarrierRestrictionsInterpretation());
		checkElseValue(parameters.getAccessHighwayRestrictionsInterpretation());
		checkElseValue(parameters.getAccessHighwayTracktypeRestrictions());
		checkElseValue(parameters.getDriveTimeFactorsHighwayTracktype());
		checkElseValue(parameters.getAccessHighwaySurfaceRestrictions());
		checkElseValue(parameters.getDriveTimeFactorsHighwaySurface());
		checkElseValue(parameters.getAccessHighwaySmoothnessRestrictions());
		checkElseValue(parameters.getDriveTimeFactorsHighwaySmoothness());
		checkElseValue(parameters.getMaxspeedHighwayImplications());
		checkElseValue(parameters.getMaxspeedHighwayImplications());
		checkElseValue(parameters.getMaxspeedHighwayImplications());
		checkElseValue(parameters.getAvspeedHighwayImplications());
		
		return true;
	}
	
	/**
	 * For the no/yes list, a configured else value is compared with "yes" and only reported,
	 * because this group uses the hard-coded variant rather than the default variant.
	 */
	private void checkElseValue(SlowDownBarrierRestrictions slowDownBarrierRestrictions) {
		List<ListElementNoYes> listOfSlowDownBarrierRestrictions = slowDownBarrierRestrictions.getListElementNoYes();
		String elseValue = ParametersExtraction.getElseValueNoYes(listOfSlowDownBarrierRestrictions, null);
		String parametersTagName = "slowDown_barrier_restrictions";
		// Compared case-insensitively, so an else value of "YES" is reported as unnecessary rather
		// than ignored.
		String hardCodedElseValue = "yes";
		checkElseValueHardCoded(parametersTagName, hardCodedElseValue, elseValue);
	}
	
	private void checkElseValue(AccessBarrierRestrictions accessBarrierRestrictions) {
		List<ListElementString> listOfAccessBarrierRestrictions = accessBarrierRestrictions.getListElementString();
		String elseValue = ParametersExtraction.getElseValue(listOfAccessBarrierRestrictions, null);
		String parametersTagName = "access_barrier_restrictions";
		String hardCodedElseValue = "unknown";
		checkElseValueHardCoded(parametersTagName, hardCodedElseValue, elseValue);
	}
	
	private void checkElseValue(AccessHighwayRestrictions accessHighwayRestrictions) {
		List<ListElementString> listOfAccessHighwayRestrictions = accessHighwayRestrictions.getListElementString();
		String elseValue = ParametersExtraction.getElseValue(listOfAccessHighwayRestrictions, null);
		String parametersTagName = "access_highway_restrictions";
		String hardCodedElseValue = "unknown";
		checkElseValueHardCoded(parametersTagName, hardCodedElseValue, elseValue);
	}
	
	/**
	 * From here on the overloads call checkElseValueDefault: a differing else value is reported as
	 * overriding the default instead of as ignored.
	 */
	private void checkElseValue(AccessBarrierRestrictionsInterpretation accessBarrierRestrictionsInterpretation) {
		List<ListElementNoYes> listOfAccessBarrierRestrictionsInterpretation = accessBarrierRestrictionsInterpretation.getListElementNoYes();
		String elseValue = ParametersExtraction.getElseValueNoYes(listOfAccessBarrierRestrictionsInterpretation, null);
		String parametersTagName = "access_barrier_restrictions_interpretation";
		String hardCodedElseValue = "no";
		checkElseValueDefault(parametersTagName, hardCodedElseValue, elseValue);
	}
	
	private void checkElseValue(AccessHighwayRestrictionsInterpretation accessHighwayRestrictionsInterpretation) {
		List<ListElementNoYes> listOfAccessHighwayRestrictionsInterpretation = accessHighwayRestrictionsInterpretation.getListElementNoYes();
		String elseValue = ParametersExtraction.getElseValueNoYes(listOfAccessHighwayRestrictionsInterpretation, null);
		String parametersTagName = "access_highway_restrictions_interpretation";
		String hardCodedElseValue = "yes";
		checkElseValueDefault(parametersTagName, hardCodedElseValue, elseValue);
	}
	
	private void checkElseValue(DriveTimeFactorsHighwayTracktype driveTimeFactorsHighwayTracktype) {
		List<ListElementFloat> listOfDriveTimeFactorsHighwayTracktype = driveTimeFactorsHighwayTracktype.getListElementFloat();
		Float elseValue = ParametersExtraction.getElseValueFloat(listOfDriveTimeFactorsHighwayTracktype, null);
		String parametersTagName = "driveTimeFactors_highway_tracktype";
		// Widened to float and boxed to Float when passed to the Float overload, so the default
		// shows as '1.0' in the log.
		float hardCodedElseValue = 1;
		checkElseValueDefault(parametersTagName, hardCodedElseValue, elseValue);
	}
	
	private void checkElseValue(AccessHighwayTracktypeRestrictions accessHighwayTracktypeRestrictions) {
		List<ListElementNoYes> listOfAccessHighwayTracktypeRestrictions = accessHighwayTracktypeRestrictions.getListElementNoYes();
		String elseValue = ParametersExtraction.getElseValueNoYes(listOfAccessHighwayTracktypeRestrictions, null);
		String parametersTagName = "access_highway_tracktype_restrictions";
		String hardCodedElseValue = "yes";
		checkElseValueDefault(parametersTagName, hardCodedElseValue, elseValue);
	}

	private void checkElseValue(DriveTimeFactorsHighwaySurface driveTimeFactorsHighwaySurface) {
		List<ListElementFloat> listOfDriveTimeFactorsHighwaySurface = driveTimeFactorsHighwaySurface.getListElementFloat();
		Float elseValue = ParametersExtraction.getElseValueFloat(listOfDriveTimeFactorsHighwaySurface, null);
		String parametersTagName = "driveTimeFactors_highway_surface";
		float hardCodedElseValue = 1;
		checkElseValueDefault(parametersTagName, hardCodedElseValue, elseValue);
	}
	
	private void checkElseValue(AccessHighwaySurfaceRestrictions accessHighwaySurfaceRestrictions) {
		List<ListElementNoYes> listOfAccessHighwaySurfaceRestrictions = accessHighwaySurfaceRestrictions.getListElementNoYes();
		String elseValue = ParametersExtraction.getElseValueNoYes(listOfAccessHighwaySurfaceRestrictions, null);
		String parametersTagName = "access_highway_surface_restrictions";
		String hardCodedElseValue = "yes";
		checkElseValueDefault(parametersTagName, hardCodedElseValue, elseValue);
	}
	
	private void checkElseValue(DriveTimeFactorsHighwaySmoothness driveTimeFactorsHighwaySmoothness) {
		List<ListElementFloat> listOfDriveTimeFactorsHighwaySmoothness = driveTimeFactorsHighwaySmoothness.getListElementFloat();
		Float elseValue = ParametersExtraction.getElseValueFloat(listOfDriveTimeFactorsHighwaySmoothness, null);
		String parametersTagName = "driveTimeFactors_highway_smoothness";
		float hardCodedElseValue = 1;
		checkElseValueDefault(parametersTagName, hardCodedElseValue, elseValue);
	}
	
	private void checkElseValue(AccessHighwaySmoothnessRestrictions accessHighwaySmoothnessRestrictions) {
		List<ListElementNoYes> listOfAccessHighwaySmoothnessRestrictions = accessHighwaySmoothnessRestrictions.getListElementNoYes();
		String elseValue = ParametersExtraction.getElseValueNoYes(listOfAccessHighwaySmoothnessRestrictions, null);
		String parametersTagName = "access_highway_smoothness_restrictions";
		String hardCodedElseValue = "yes";
		checkElseValueDefault(parametersTagName, hardCodedElseValue, elseValue);
	}
	
	private void checkElseValue(MaxspeedHighwayImplications maxspeedHighwayImplications) {
		List<ListElementString> listOfMaxspeedHighwayImplications = maxspeedHighwayImplications.getListElementString();
		String elseValue = ParametersExtraction.getElseValue(listOfMaxspeedHighwayImplications, null);
		String parametersTagName = "maxspeed_highway_implications";
		// The reference value is the four-letter text "null", not a null reference, so an else
		// value spelled null in any case is reported as unnecessary.
		String hardCodedElseValue = "null";
		checkElseValueDefault(parametersTagName, hardCodedElseValue, elseValue);
	}
	
	private void checkElseValue(AvspeedHighwayImplications avspeedHighwayImplications) {
		List<ListElementString> listOfAvspeedHighwayImplications = avspeedHighwayImplications.getListElementString();
		String elseValue = ParametersExtraction.getElseValue(listOfAvspeedHighwayImplications, null);
		String parametersTagName = "avspeed_highway_implications";
		String hardCodedElseValue = "50";
		checkElseValueDefault(parametersTagName, hardCodedElseValue, elseValue);
	}
	
	/**
	 * Used for groups whose else value cannot be changed. A null elseValue means the lookup found
	 * none, and the reference value is logged. An equal value, ignoring case, is logged as info.
	 * Any other value is logged as a warning that it is ignored. Nothing is thrown and nothing is
	 * changed.
	 */
	private void checkElseValueHardCoded(String parametersTagName, String hardCodedElseValue, String elseValue) {
		String message = "XML parameter '" + parametersTagName + "': ";
		if(elseValue == null) {
			LOG.info(message + "The hard-coded else value is '" + hardCodedElseValue + "'.");
		}
		else {
			if(elseValue.equalsIgnoreCase(hardCodedElseValue)) {
				LOG.info(message + "Unnecessary else value '" + elseValue + "' because this value is hard-coded.");
			}
			else {
				LOG.warn(message + "The else value '" + elseValue + "' is ignored "
						+ "because only the hard-coded else value '" + hardCodedElseValue + "' is used.");
			}
		}
	}
	
	/**
	 * Same three outcomes as the hard-coded variant, but a differing value is reported as
	 * replacing the default. For example, a default of "yes" with an else value of "no" gives a
	 * warning naming 'no'.
	 */
	private void checkElseValueDefault(String parametersTagName, String defaultElseValue, String elseValue) {
		String message = "XML parameter '" + parametersTagName + "': ";
		if(elseValue == null) {
			LOG.info(message + "The default else value is '" + defaultElseValue + "'.");
		}
		else {
			if(elseValue.equalsIgnoreCase(defaultElseValue)) {
				LOG.info(message + "Unnecessary else value '" + elseValue + "' because this value is the default else value.");
			}
			else {
				LOG.warn(message + "The default else value is overwritten by the else value '" + elseValue + "'.");
			}
		}
	}
	
	/**
	 * Compares with exact float equality. An else value of 1.0 matches the default 1 and logs as
	 * unnecessary, while 1.5 logs a warning. A NaN else value never equals the default, so it is
	 * always reported as overriding.
	 */
	private void checkElseValueDefault(String parametersTagName, Float defaultElseValue, Float elseValue) {
		String message = "XML parameter '" + parametersTagName + "': ";
		if(elseValue == null) {
			LOG.info(message + "The default else value is '" + defaultElseValue + "'.");
		}
		else {
			if(elseValue.floatValue() == defaultElseValue.floatValue()) {
				LOG.info(message + "Unnecessary else value '" + elseValue + "' because this value is the default else value.");
			}
			else {
				LOG.warn(message + "The default else value is overwritten by the else value '" + elseValue + "'.");
			}
		}
	}
	
	/**
	 * Builds the built-in else case for oneway, whose key/value list comes from
	 * FieldValueRoadsOneway and whose interpretation is "no". It then looks for user cases that
	 * overlap it and use "*" as their highway value. If such a case has the same interpretation,
	 * it is only reported. If the interpretation differs, the case is removed from the live list.
	 */
	private void checkElseValue(OnewayHighwayImplications onewayHighwayImplications) {
		String message = "XML parameter 'oneway_highway_implications': ";		
		List<ListElementString> listOfListElementsForElseValue = FieldValueRoadsOneway.generateOnewayElseValue(onewayHighwayImplications);
		CaseOneway caseOnewayElse = new CaseOneway();
		caseOnewayElse.setListElementString(listOfListElementsForElseValue);
		caseOnewayElse.setInterpretAsOneway("no");
		
		List<CaseOneway> listOfCasesToRemove = new ArrayList<CaseOneway>();
		
		// get list of cases
		List<CaseOneway> listOfCases = onewayHighwayImplications.getCaseOneway();
		for(CaseOneway caseOneway: listOfCases) {
			// Overlap uses the wildcard matching of areCaseOnewaysEqual, not strict equality, so a
			// user case can match even with extra keys the built-in case lacks.
			if(areCaseOnewaysEqual(caseOneway, caseOnewayElse)) {
				String interpretAsOnewayElse = caseOnewayElse.getInterpretAsOneway();
				String interpretAsOneway = caseOneway.interpretAsOneway;
				List<ListElementString> listOfListElements = caseOneway.getListElementString();
				// A matching case without a highway key is no else case.
				String highway = ParametersExtraction.getListElementValueString("highway", listOfListElements);
				
				if("*".equalsIgnoreCase(highway)) {
					// Reads interpretAsOneway straight from the field rather than through its
					// getter; the comparison ignores case.
					if(interpretAsOneway.equalsIgnoreCase(interpretAsOnewayElse)) {
						LOG.info(
								message + "Unnecessary else value because this value is hard-coded:\n"
								+ "\t" + listCaseOnewayValues(caseOneway)
						);
					}
					else {
						LOG.warn(
								message + "The else value is ignored because only the hard-coded else value is used:\n"
								+ "\tcurrent else value: " + listCaseOnewayValues(caseOneway) + "\n"
								+ "\thard-coded else value: " + listCaseOnewayValues(caseOnewayElse) + "\n"
								+ "\tThe current else value is deleted."
						);
						// Removal is collected first and done after the loop, because removing
						// from listOfCases while iterating over it with for-each would throw
						// ConcurrentModificationException.
						listOfCasesToRemove.add(caseOneway);
					}
				}
			}
		}
		
		// delete case
		for(CaseOneway caseOneway: listOfCasesToRemove) {
			// Removes from the list the Parameters object holds, so every later reader of the
			// oneway cases no longer sees the ignored else case.
			listOfCases.remove(caseOneway);
		}
		
		// Message
		LOG.info(message + "The hard-coded else value is 'no'.");
	}
	
	/**
	 * Output example: { interpret_as_oneway="yes" highway="*" oneway="no" }, each value followed
	 * by a space.
	 */
	private String listCaseOnewayValues(CaseOneway caseOneway) {
		String listedValues = "{ ";
		
		// interpret as oneway
		String interpretAsOneway = caseOneway.getInterpretAsOneway();
		// The interpretation always comes first, followed by the key/value pairs in list order;
		// null values print as null inside the quotes.
		listedValues = listedValues + "interpret_as_oneway=\"" + interpretAsOneway + "\" ";
		
		// list elements
		List<ListElementString> listOfListElements = caseOneway.getListElementString();
		for(ListElementString listElement : listOfListElements) {
			String key = listElement.getKey();
			String value = listElement.getValue();
			listedValues = listedValues + key + "=\"" + value + "\" ";
		}
		
		listedValues = listedValues + "}";
		return listedValues;
	}
	
	/**
	 * Compares every unordered pair once (j > i) and gathers all overlaps before failing, so one
	 * exception lists every conflict. An empty or single-case list returns true. Example:
	 * overlapping cases at indexes 0 and 2 are reported as '1' and '3'.
	 */
	private boolean isValid(OnewayHighwayImplications onewayHighwayImplications) throws ParameterException {
		String invalidMessage = "";
		
		// get list of cases
		List<CaseOneway> listOfCases = onewayHighwayImplications.getCaseOneway();
		int size = listOfCases.size();
		// Quadratic in the number of cases; the inner loop starts at 0 and skips indexes up to i
		// instead of starting at i+1.
		for(int i=0; i<size ; i++) {
			CaseOneway caseOneway1 = listOfCases.get(i);
			for(int j=0 ; j<size ; j++) {
				if(j>i) {
					CaseOneway caseOneway2 = listOfCases.get(j);
					if(areCaseOnewaysEqual(caseOneway1, caseOneway2)) {
						invalidMessage = invalidMessage
								+ "\n\tThe oneway cases '" + (i+1)
								+ "' and '" + (j+1)
								+ "' can be interpreted as the same (index begins with 1).";
					}
				}
			}
		}
		
		// trigger exception
		if(!invalidMessage.equalsIgnoreCase("")) {
			throw new ParameterException(invalidMessage);
		}
		
		return true;
	}
	
	/**
	 * Two cases overlap when no key in either list has conflicting values under the wildcard
	 * rules. The keys of both lists are combined, so duplicates may be checked twice without
	 * changing the result. A key where either lookup yields null does not separate the cases, so
	 * {highway="*"} overlaps {highway="primary", oneway="yes"}.
	 */
	private boolean areCaseOnewaysEqual(CaseOneway caseOneway1, CaseOneway caseOneway2) {
		List<String> listOfKeys = new ArrayList<String>();
		List<ListElementString> listOfListElements1 = caseOneway1.getListElementString();
		List<ListElementString> listOfListElements2 = caseOneway2.getListElementString();
		
		// add keys of list of the first oneway case
		for (ListElementString listElement : listOfListElements1) {
			listOfKeys.add(listElement.getKey());
		}

		// add keys of list of the second oneway case
		for (ListElementString listElement : listOfListElements2) {
			listOfKeys.add(listElement.getKey());
		}
				
		// compare value to key of the both sources
		for(String key : listOfKeys) {
			String listElement1_value = ParametersExtraction.getListElementValueString(key, listOfListElements1);
			String listElement2_value = ParametersExtraction.getListElementValueString(key, listOfListElements2);
			if(!areListElementValuesEqual(listElement1_value, listElement2_value)) {
				return false;
			}
		}

		return true;
	}
	
	/**
	 * Symmetric but not transitive. A null on either side matches. Values equal ignoring case
	 * match. "*" matches any other non-empty value, so "*" vs "motorway" matches. "*" vs "" does
	 * not match, and neither does "primary" vs "secondary".
	 */
	private boolean areListElementValuesEqual(String caseValue1, String caseValue2) {
		if(caseValue1 != null && caseValue2 != null) {
			if(!caseValue1.equalsIgnoreCase(caseValue2)) {
				// character "*" matches every non-empty value
				if(! (caseValue1.equalsIgnoreCase("*") && !caseValue2.equalsIgnoreCase("")) ) {
					if(! (caseValue2.equalsIgnoreCase("*") && !caseValue1.equalsIgnoreCase("")) ) {
						return false;
					}
				}
			}
		}
		return true;
	}
}
