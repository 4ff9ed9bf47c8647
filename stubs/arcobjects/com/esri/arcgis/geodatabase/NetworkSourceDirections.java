// Stand-in for ArcGIS's NetworkSourceDirections: keeps the street name fields of a source.
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.system.IArray;

public class NetworkSourceDirections implements INetworkSourceDirections
{
	private IArray streetNameFields;

	public void setStreetNameFieldsByRef(IArray streetNameFields)
	{
		this.streetNameFields = streetNameFields;
	}

	public String toString()
	{
		return "street name fields " + streetNameFields;
	}
}
