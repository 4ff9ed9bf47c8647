// Stand-in for ArcGIS's INetworkSource: a feature class that gives a network its elements.
package com.esri.arcgis.geodatabase;

public interface INetworkSource
{
	void setName(String name);

	String getName();

	void setElementType(int elementType);

	void setNetworkSourceDirectionsByRef(INetworkSourceDirections directions);
}
