package org.n52.osm2nds.data.arcgis.featureclasses.fields;

import org.n52.osm2nds.data.osm.restructured.OSMWay;

/**
 * Unlike the other field value classes, this one takes no logger and both values are fixed at
 * construction.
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
		
		// Any non-empty traffic_calming value sets slow_down to "yes", even the value "no".
		// Example: traffic_calming=no gives traff_calm "no" and slow_down "yes".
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
