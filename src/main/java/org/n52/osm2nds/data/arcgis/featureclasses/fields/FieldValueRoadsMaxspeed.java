/*
 * Works out a way's maximum speed as a Double in three stages. First it takes the maxspeed tag, or
 * a default looked up by the highway field value when the tag is missing, empty, "unknown" or
 * "undefined". Next it may swap the string through the speed variables list. Last it converts the
 * result with the speed units. A looked-up or swapped value of "null" makes getValue return null
 * before any conversion.
 */
package org.n52.osm2nds.data.arcgis.featureclasses.fields;

import java.util.List;

import org.n52.osm2nds.data.osm.restructured.OSMWay;
import org.n52.osm2nds.logging.LogMessageInformer;
import org.n52.osm2nds.parameters.schema.ListElementFloat;
import org.n52.osm2nds.parameters.schema.ListElementString;
import org.n52.osm2nds.parameters.schema.MaxspeedHighwayImplications;
import org.n52.osm2nds.parameters.schema.Parameters;
import org.n52.osm2nds.parameters.schema.ParametersExtraction;
import org.n52.osm2nds.parameters.schema.SpeedHighwayUnits;
import org.n52.osm2nds.parameters.schema.SpeedHighwayVariables;

public class FieldValueRoadsMaxspeed extends FieldValue
{
	private final OSMWay oSMWay;
	private final String highwayFieldValue;
	private final Parameters parameters;
	
	public FieldValueRoadsMaxspeed( LogMessageInformer LOG, OSMWay oSMWay, String highWayFieldValue, Parameters parameters)
	{
		super(LOG);
		this.oSMWay = oSMWay;
        // A null highway value is rejected here because getValue uses it as the lookup key for
        // default speeds.
        if ( highWayFieldValue == null )
        	throw new RuntimeException("Bug: The highway field value must not be null. Fix class FieldValueRoadsHighwayConstructProposed." );
        else
        	this.highwayFieldValue = highWayFieldValue;
        this.parameters = parameters;
	}

	public Double getValue()
	{
		String oSMTagKeyName = "maxspeed";
		String featureClassRoadsFieldName = "maxspeed";
		String maxspeed = oSMWay.getTagValue(oSMTagKeyName);
		String maxspeedFieldValueString = maxspeed;
		// case 1: maxspeed is taken from OSM
		if ( (maxspeed == null) || maxspeed.equalsIgnoreCase("")
				|| maxspeed.equalsIgnoreCase("unknown") || maxspeed.equalsIgnoreCase("undefined") )
		{
			// case 2: maxspeed is not taken from OSM - use default values according to the highway value
			MaxspeedHighwayImplications maxspeedHighwayImplications = parameters.getMaxspeedHighwayImplications();
			List<ListElementString> listOfMaxspeedHighwayImplications = maxspeedHighwayImplications.getListElementString();
			// The default is keyed by the highway field value, not the raw tag, so
			// highway=construction with construction=primary looks up the entry for primary.
			maxspeedFieldValueString = ParametersExtraction.getListElementValueString(highwayFieldValue, listOfMaxspeedHighwayImplications);
			
			// case 2.1: maxspeed is taken from highway implications file
			if ( (maxspeedFieldValueString == null) || maxspeedFieldValueString.equalsIgnoreCase("") )
			{
				// case 2.2: maxspeed is taken from highway implications file - else value
				maxspeedFieldValueString = ParametersExtraction.getElseValue(listOfMaxspeedHighwayImplications, "null");

				LOG.warn( "Way " + oSMWay.getID().toString() + ", XML parameter '" + "maxspeed_highway_implications" + "': "
						+ "Missing maximum speed default value (" + oSMTagKeyName + ") for highway '" + highwayFieldValue + "'. "
						+ featureClassRoadsFieldName + " is set to '" + maxspeedFieldValueString + "'.");
				if ( (maxspeedFieldValueString.equalsIgnoreCase("null")) || (maxspeedFieldValueString.equalsIgnoreCase("")) )
				{
					return null;
				}
			}
			else
			{
				// A highway entry whose value is the text "null" means the road gets no speed, so
				// nothing is converted.
				if ( maxspeedFieldValueString.equalsIgnoreCase("null") )
				{
					return null;
				}
			}
		}
		
		SpeedHighwayVariables speedHighwayVariables = parameters.getSpeedHighwayVariables();
		List<ListElementString> listOfSpeedVariables = speedHighwayVariables.getListElementString();
		// The speed string, from the tag or a default, is looked up as a key in the variables
		// list. A non-empty hit replaces it, and a hit of "null" returns null.
		String speedFieldValueVariable = ParametersExtraction.getListElementValueString(maxspeedFieldValueString, listOfSpeedVariables);
		if ( (speedFieldValueVariable != null) && !(speedFieldValueVariable.equalsIgnoreCase("")) )
		{
			if ( speedFieldValueVariable.equalsIgnoreCase("null") )
			{
				return null;
			}
			else
			{
				maxspeedFieldValueString = speedFieldValueVariable;
			}
		}
		
		SpeedHighwayUnits speedHighwayUnits = parameters.getSpeedHighwayUnits();
		List<ListElementFloat> listOfSpeedUnits = speedHighwayUnits.getListElementFloat();
		// The resolved string is converted with the speed units, passing the way id and the tag
		// and field names.
		Double maxspeedFieldValue = this.convertUnit(maxspeedFieldValueString, listOfSpeedUnits, "Way", oSMWay.getID().intValue(), oSMTagKeyName, featureClassRoadsFieldName, null);
		return maxspeedFieldValue;
	}
}
