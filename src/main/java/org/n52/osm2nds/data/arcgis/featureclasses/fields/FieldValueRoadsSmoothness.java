/*
 * Returns a way's smoothness tag for the road's smoothness field, turning a missing tag into an
 * empty string so callers never receive null.
 */
package org.n52.osm2nds.data.arcgis.featureclasses.fields;

import org.n52.osm2nds.data.osm.restructured.OSMWay;
import org.n52.osm2nds.logging.LogMessageInformer;

public class FieldValueRoadsSmoothness extends FieldValue
{
	private final OSMWay oSMWay;
	
	public FieldValueRoadsSmoothness( LogMessageInformer LOG, OSMWay oSMWay)
	{
		super(LOG);
		this.oSMWay = oSMWay;
	}

	public String getValue()
	{
		String smoothness = oSMWay.getTagValue("smoothness");
		if ( smoothness == null )
			smoothness = "";
		return smoothness; 
	}
}
