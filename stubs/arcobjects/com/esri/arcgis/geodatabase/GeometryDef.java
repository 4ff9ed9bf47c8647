// Stand-in for ArcGIS's GeometryDef: keeps a shape field's geometry type and spatial reference.
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.geometry.ISpatialReference;

public class GeometryDef implements IGeometryDefEdit
{
	private int geometryType;
	ISpatialReference spatialReference;

	public void setGeometryType(int geometryType)
	{
		this.geometryType = geometryType;
	}

	public void setSpatialReferenceByRef(ISpatialReference spatialReference)
	{
		this.spatialReference = spatialReference;
	}
}
