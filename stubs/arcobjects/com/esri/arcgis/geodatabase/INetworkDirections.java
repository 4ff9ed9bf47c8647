// Stand-in for ArcGIS's INetworkDirections: the directions settings of a network dataset.
package com.esri.arcgis.geodatabase;

public interface INetworkDirections
{
	void setDefaultOutputLengthUnits(int units);

	void setLengthAttributeName(String name);

	void setTimeAttributeName(String name);
}
