// Stand-in for ArcGIS's IFeatureBuffer: the values and shape of a feature about to be inserted.
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.geometry.IGeometry;

public interface IFeatureBuffer
{
	void setShapeByRef(IGeometry shape);
}
