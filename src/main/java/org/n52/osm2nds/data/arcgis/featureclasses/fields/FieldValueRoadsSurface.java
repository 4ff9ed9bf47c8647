/*
 * Returns a way's surface tag for the road's surface field, turning a missing tag into an empty
 * string so callers never receive null.
 */
package org.n52.osm2nds.data.arcgis.featureclasses.fields;

import org.n52.osm2nds.data.osm.restructured.OSMWay;
import org.n52.osm2nds.logging.LogMessageInformer;

public class FieldValueRoadsSurface extends FieldValue
{
	private final OSMWay oSMWay;
	
	public FieldValueRoadsSurface( LogMessageInformer LOG, OSMWay oSMWay)
	{
		super(LOG);
		this.oSMWay = oSMWay;
	}

	public String getValue()
	{
		String surface = oSMWay.getTagValue("surface");
		if ( surface == null )
			surface = "";
		return surface; 
	}
}
