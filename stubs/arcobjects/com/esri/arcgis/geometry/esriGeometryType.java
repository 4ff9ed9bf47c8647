// Stand-in for ArcGIS's esriGeometryType: the geometry type codes.
package com.esri.arcgis.geometry;

public interface esriGeometryType
{
	int esriGeometryPoint = 1;
	int esriGeometryPolyline = 2;
}
