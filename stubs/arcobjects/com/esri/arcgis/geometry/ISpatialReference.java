// Stand-in for ArcGIS's ISpatialReference: the spatial reference given to datasets and geometries.
package com.esri.arcgis.geometry;

public interface ISpatialReference
{
}
