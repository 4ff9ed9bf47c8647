// Stand-in for ArcGIS's INetworkSourceDirections: the directions settings of a network source.
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.system.IArray;

public interface INetworkSourceDirections
{
	void setStreetNameFieldsByRef(IArray streetNameFields);
}
