// Stand-in for ArcGIS's TurnFeatureSource: a network source of turns.
package com.esri.arcgis.geodatabase;

public class TurnFeatureSource extends NetworkSource
{
	public String toString()
	{
		return super.toString() + ", turns";
	}
}
