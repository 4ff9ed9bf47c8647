// Stand-in for ArcGIS's NetworkDirections: keeps the length units and the length and time attributes.
package com.esri.arcgis.geodatabase;

public class NetworkDirections implements INetworkDirections
{
	private int lengthUnits;
	private String lengthAttributeName;
	private String timeAttributeName;

	public void setDefaultOutputLengthUnits(int units)
	{
		lengthUnits = units;
	}

	public void setLengthAttributeName(String name)
	{
		lengthAttributeName = name;
	}

	public void setTimeAttributeName(String name)
	{
		timeAttributeName = name;
	}

	public String toString()
	{
		return "length units " + lengthUnits + ", length attribute " + lengthAttributeName
				+ ", time attribute " + timeAttributeName;
	}
}
