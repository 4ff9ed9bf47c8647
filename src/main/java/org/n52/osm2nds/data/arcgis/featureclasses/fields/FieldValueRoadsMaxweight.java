/*
 * Reads a way's maxweight tag and turns it into a Double by passing the raw text and the
 * configured weight units to the inherited convertUnit.
 */
package org.n52.osm2nds.data.arcgis.featureclasses.fields;

import java.util.List;

import org.n52.osm2nds.data.osm.restructured.OSMWay;
import org.n52.osm2nds.logging.LogMessageInformer;
import org.n52.osm2nds.parameters.schema.ListElementFloat;
import org.n52.osm2nds.parameters.schema.Parameters;
import org.n52.osm2nds.parameters.schema.WeightHighwayUnits;

public class FieldValueRoadsMaxweight extends FieldValue
{
	private final OSMWay oSMWay;
	private final Parameters parameters;
	
	public FieldValueRoadsMaxweight( LogMessageInformer LOG, OSMWay oSMWay, Parameters parameters)
	{
		super(LOG);
		this.oSMWay = oSMWay;
		this.parameters = parameters;
	}

	public Double getValue()
	{
		String oSMTagKeyName = "maxweight";
		String maxweight = oSMWay.getTagValue(oSMTagKeyName);

		WeightHighwayUnits weightHighwayUnits = parameters.getWeightHighwayUnits();
		List<ListElementFloat> listOfWeightUnits = weightHighwayUnits.getListElementFloat();
		// The tag value goes in exactly as read, even when missing or empty, together with the way
		// id as an int and the tag and field names.
		Double maxweightDouble = this.convertUnit(maxweight, listOfWeightUnits, "Way", oSMWay.getID().intValue(), oSMTagKeyName, "maxweight", null);
		return maxweightDouble;
	}
}
