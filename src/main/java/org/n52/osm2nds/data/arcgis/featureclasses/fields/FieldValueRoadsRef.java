/*
 * Returns a way's ref tag for the road's ref field, turning a missing tag into an empty string; an
 * empty tag passes through unchanged.
 */
package org.n52.osm2nds.data.arcgis.featureclasses.fields;

import org.n52.osm2nds.data.osm.restructured.OSMWay;
import org.n52.osm2nds.logging.LogMessageInformer;

public class FieldValueRoadsRef extends FieldValue
{
	private final OSMWay oSMWay;
	
	public FieldValueRoadsRef( LogMessageInformer LOG, OSMWay oSMWay)
	{
		super(LOG);
		this.oSMWay = oSMWay;
	}

	public String getValue()
	{
		String ref = oSMWay.getTagValue("ref");
		if ( ref == null )
			ref = "";
		return ref; 
	}
}
