// Stand-in for ArcGIS's IEnvelope: a rectangle, the extent of geometries and datasets.
package com.esri.arcgis.geometry;

public interface IEnvelope
{
}
