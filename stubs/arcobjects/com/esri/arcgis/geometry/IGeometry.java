// Stand-in for ArcGIS's IGeometry: a shape with a spatial reference and an envelope.
package com.esri.arcgis.geometry;

public interface IGeometry
{
	void setSpatialReferenceByRef(ISpatialReference spatialReference);

	IEnvelope getEnvelope();
}
