/*
 * Returns a way's name tag as the road's name field value, turning a missing tag into an empty
 * string so the result is never null.
 */
package org.n52.osm2nds.data.arcgis.featureclasses.fields;

import org.n52.osm2nds.data.osm.restructured.OSMWay;
import org.n52.osm2nds.logging.LogMessageInformer;

public class FieldValueRoadsName extends FieldValue
{
	private final OSMWay oSMWay;
	
	public FieldValueRoadsName( LogMessageInformer LOG, OSMWay oSMWay)
	{
		super(LOG);
		this.oSMWay = oSMWay;
	}

	public String getValue()
	{
		String name = oSMWay.getTagValue("name");
		if ( name == null )
			name = "";
		return name; 
	}
}
