// Part of the stand-in for ArcGIS's network sources: what the edge, junction and turn sources share.
package com.esri.arcgis.geodatabase;

abstract class NetworkSource implements INetworkSource
{
	private String name;
	private int elementType;
	private INetworkSourceDirections directions;

	public void setName(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public void setElementType(int elementType)
	{
		this.elementType = elementType;
	}

	public void setNetworkSourceDirectionsByRef(INetworkSourceDirections directions)
	{
		this.directions = directions;
	}

	public String toString()
	{
		return name + ": element type " + elementType + (directions == null ? "" : ", " + directions);
	}
}
