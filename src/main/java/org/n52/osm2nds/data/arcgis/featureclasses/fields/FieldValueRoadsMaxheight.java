/*
 * Reads a way's maxheight tag and turns it into a Double by passing the raw text and the
 * configured length units to the inherited convertUnit.
 */
package org.n52.osm2nds.data.arcgis.featureclasses.fields;

import java.util.List;

import org.n52.osm2nds.data.osm.restructured.OSMWay;
import org.n52.osm2nds.logging.LogMessageInformer;
import org.n52.osm2nds.parameters.schema.LengthHighwayUnits;
import org.n52.osm2nds.parameters.schema.ListElementFloat;
import org.n52.osm2nds.parameters.schema.Parameters;

public class FieldValueRoadsMaxheight extends FieldValue
{
	private final OSMWay oSMWay;
	private final Parameters parameters;
	
	public FieldValueRoadsMaxheight( LogMessageInformer LOG, OSMWay oSMWay, Parameters parameters)
	{
		super(LOG);
		this.oSMWay = oSMWay;
		this.parameters = parameters;
	}

	public Double getValue()
	{
		String oSMTagKeyName = "maxheight";
		String maxheight = oSMWay.getTagValue(oSMTagKeyName);

		LengthHighwayUnits lengthHighwayUnits = parameters.getLengthHighwayUnits();
		List<ListElementFloat> listOfLengthUnits = lengthHighwayUnits.getListElementFloat();
		// The tag value goes in exactly as read, even when missing or empty, together with the way
		// id as an int and the tag and field names.
		Double maxheightDouble = this.convertUnit(maxheight, listOfLengthUnits, "Way", oSMWay.getID().intValue(), oSMTagKeyName, "maxheight", null);
		return maxheightDouble;
	}
}
