// Stand-in for ArcGIS's IGeometryDefEdit: the geometry type and spatial reference of a shape field.
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.geometry.ISpatialReference;

public interface IGeometryDefEdit
{
	void setGeometryType(int geometryType);

	void setSpatialReferenceByRef(ISpatialReference spatialReference);
}
