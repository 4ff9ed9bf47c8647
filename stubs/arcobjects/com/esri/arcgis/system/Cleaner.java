// Stand-in for ArcGIS's Cleaner: objects here are plain Java objects, so releasing does nothing.
package com.esri.arcgis.system;

public class Cleaner
{
	public static void release(Object object)
	{
	}
}
