// Stand-in for ArcGIS's SpatialReferenceEnvironment: knows the geographic system WGS 84 (code 4326).
package com.esri.arcgis.geometry;

import com.esri.arcgis.interop.AutomationException;

import java.io.IOException;

public class SpatialReferenceEnvironment implements ISpatialReferenceFactory
{
	public ISpatialReference createGeographicCoordinateSystem(int code) throws IOException
	{
		// Only code 4326 is known here, whereas ArcGIS creates many other geographic coordinate
		// systems.
		if (code != 4326)
		{
			throw new AutomationException("Unknown geographic coordinate system " + code + ".");
		}
		return new GeographicCoordinateSystem(code, "WGS 84");
	}
}
