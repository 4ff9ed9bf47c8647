package org.n52.osm2nds.data.arcgis.featureclasses.fields;

import org.n52.osm2nds.data.osm.restructured.OSMWay;

/**
 * Takes no logger; both values are fixed at construction.
 */
public class FieldValueRoadsTraffCalmSlowDown
{
	private final OSMWay oSMWay;

	// this two instance variables will store the field values
	private String traffCalmFieldValue;
	private String slowDownFieldValue;
	
	public FieldValueRoadsTraffCalmSlowDown( OSMWay oSMWay )
	{
		this.oSMWay = oSMWay;
		generateValues();
	}
	
	private void generateValues()
	{
		String traffic_calming;
		traffic_calming = oSMWay.getTagValue("traffic_calming");
		
		// Any non-empty traffic_calming value sets slowDown to "yes", even the value "no".
		// Example: traffic_calming=no gives traffCalm "no" and slowDown "yes".
		if ( (traffic_calming == null) || traffic_calming.equalsIgnoreCase("") )
		{
			traffCalmFieldValue = "no";
			slowDownFieldValue = "no";
		}
		else 
		{
			traffCalmFieldValue = traffic_calming;
			slowDownFieldValue = "yes";
		}
	}

	public String getTraffCalmFieldValue()
	{
		return traffCalmFieldValue;
	}

	public String getSlowDownFieldValue()
	{
		return slowDownFieldValue;
	}
}
