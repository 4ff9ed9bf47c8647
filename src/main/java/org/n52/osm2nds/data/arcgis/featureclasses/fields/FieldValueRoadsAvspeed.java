/*
 * Computes a road way's average speed as a Double through three parameter tables. The highway
 * value selects an entry in avspeed_highway_implications, and that entry may name a speed variable
 * in speed_highway_variables. The final string then goes through convertUnit with the
 * speed_highway_units factors. Each step that finds nothing usable logs a warning and falls back,
 * ending at 50 when everything else fails.
 */
package org.n52.osm2nds.data.arcgis.featureclasses.fields;

import java.util.List;

import org.n52.osm2nds.data.osm.restructured.OSMWay;
import org.n52.osm2nds.logging.LogMessageInformer;
import org.n52.osm2nds.parameters.schema.AvspeedHighwayImplications;
import org.n52.osm2nds.parameters.schema.ListElementFloat;
import org.n52.osm2nds.parameters.schema.ListElementString;
import org.n52.osm2nds.parameters.schema.Parameters;
import org.n52.osm2nds.parameters.schema.ParametersExtraction;
import org.n52.osm2nds.parameters.schema.SpeedHighwayUnits;
import org.n52.osm2nds.parameters.schema.SpeedHighwayVariables;

public class FieldValueRoadsAvspeed extends FieldValue {
	
	private final OSMWay oSMWay;
	private final String highwayFieldValue;
	private final Parameters parameters;
	
	public FieldValueRoadsAvspeed(LogMessageInformer LOG, OSMWay oSMWay, String highWayFieldValue, Parameters parameters) {
		super(LOG);
		
		this.oSMWay = oSMWay;
		
		//Can not be null, because a OSMway sould have a highway field value. 
		//An exception is thrown if it is null.
		if (highWayFieldValue == null) {
			throw new RuntimeException("Bug: The highway field value must not be null. Fix class FieldValueRoadsHighwayConstructProposed.");
		}
		this.highwayFieldValue = highWayFieldValue;
		
		this.parameters = parameters;
	}
	
	public Double getValue() {
		// This fallback is used by getElseValue, for a 'null' variable and as convertUnit's
		// default, so an unparseable final string also yields 50.0.
		final String DEFAULT_VALUE = "50";
		
		String featureClassRoadsFieldName = "avspeed";
		
		String avspeedFieldValueString = "";
		
		//Get average speed value
		AvspeedHighwayImplications avspeedHighwayImplications = parameters.getAvspeedHighwayImplications();

		List<ListElementString> listOfAvspeedHighwayImplications = avspeedHighwayImplications.getListElementString();
		
		avspeedFieldValueString = ParametersExtraction.getListElementValueString(highwayFieldValue, listOfAvspeedHighwayImplications);
		
		// A missing or empty entry falls back to getElseValue on the implication list, with 50 as
		// that call's own fallback.
		if(avspeedFieldValueString == null || avspeedFieldValueString.equalsIgnoreCase("")) {
			
			avspeedFieldValueString = ParametersExtraction.getElseValue(listOfAvspeedHighwayImplications,DEFAULT_VALUE);
			
			LOG.warn("Way " + oSMWay.getID().toString() + ", XML parameter '" + "avspeed_highway_implications" + "': " 
					+ "Missing average speed value for highway '" 
					+ highwayFieldValue + "'. " 
					+ featureClassRoadsFieldName + " is set to '"
					+ avspeedFieldValueString + "'.");
		} else {
			// The literal text 'null' in the parameters counts as unusable and takes the same
			// fallback as a missing entry.
			if (avspeedFieldValueString.equalsIgnoreCase("null")) {
				avspeedFieldValueString = ParametersExtraction.getElseValue(listOfAvspeedHighwayImplications,DEFAULT_VALUE);
				
				LOG.warn("Way " + oSMWay.getID().toString() + ", XML parameter '" + "avspeed_highway_implications" + "': " 
						+ "The average speed value for highway '" 
						+ highwayFieldValue + "' is '" 
						+ "null" + "'. " 
						+ "But this value is not allowed. "
						+ featureClassRoadsFieldName + " is set to '"
						+ avspeedFieldValueString + "'.");
			}  
		}
		
		//Get speed highway variables
		SpeedHighwayVariables speedHighwayVariables = parameters.getSpeedHighwayVariables();

		List<ListElementString> listOfSpeedVariables = speedHighwayVariables.getListElementString();
		
		// The speed string is used as a key. A string that names no variable passes through
		// unchanged, while a key such as 'urban' is replaced by its mapped value. Only one level
		// is resolved.
		final String speedFieldValueVariable = ParametersExtraction.getListElementValueString(avspeedFieldValueString, listOfSpeedVariables);
		
		if(speedFieldValueVariable != null && !speedFieldValueVariable.equalsIgnoreCase("")) {
			
			if (speedFieldValueVariable.equalsIgnoreCase("null")) {
				LOG.warn("Way " + oSMWay.getID().toString() + ", XML parameter '" + "avspeed_highway_implications" + "': " 
				+ "The average speed value for highway '" 
				+ highwayFieldValue + "' is '" 
				+ avspeedFieldValueString + "'. " 
				+ "This value refers to the speed highway variable with the value '" 
				+ "null" + "'. "
				+ "But this value is not allowed. "
				+ featureClassRoadsFieldName + " is set to '"
				+ DEFAULT_VALUE + "'.");
				
				avspeedFieldValueString = DEFAULT_VALUE;			
			} else {
				avspeedFieldValueString = speedFieldValueVariable;
			}
		}
		
		//Get speed units 
		SpeedHighwayUnits speedHighwayUnits = parameters.getSpeedHighwayUnits();
		
		List<ListElementFloat> listOfSpeedUnits = speedHighwayUnits.getListElementFloat();
		
		// Example: if the variables map 'urban' to '30 mph' and the units map 'mph' to 1.609, the
		// result is 30 * 1.609 = 48.27. The way id and the field name 'avspeed' are passed so
		// convertUnit's warnings can name them.
		Double avspeedFieldValue = convertUnit(avspeedFieldValueString, listOfSpeedUnits, "Way", oSMWay.getID().intValue(), featureClassRoadsFieldName, featureClassRoadsFieldName, new Double(DEFAULT_VALUE));
		
		return avspeedFieldValue;
	}
	
}
