/*
 * Returns a way's tracktype tag for the road's tracktype field, turning a missing tag into an
 * empty string so callers never receive null.
 */
package org.n52.osm2nds.data.arcgis.featureclasses.fields;

import org.n52.osm2nds.data.osm.restructured.OSMWay;
import org.n52.osm2nds.logging.LogMessageInformer;

public class FieldValueRoadsTracktype extends FieldValue
{	
	private final OSMWay oSMWay;
	
	public FieldValueRoadsTracktype( LogMessageInformer LOG, OSMWay oSMWay)
	{
		super(LOG);
		this.oSMWay = oSMWay;
	}

	public String getValue()
	{
		String tracktype = oSMWay.getTagValue("tracktype");
		if ( tracktype == null )
			tracktype = "";
		return tracktype; 
	}
}
