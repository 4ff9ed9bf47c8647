// Stand-in for ArcGIS's ISpatialReferenceFactory: makes spatial references from their codes.
package com.esri.arcgis.geometry;

import java.io.IOException;

public interface ISpatialReferenceFactory
{
	ISpatialReference createGeographicCoordinateSystem(int code) throws IOException;
}
