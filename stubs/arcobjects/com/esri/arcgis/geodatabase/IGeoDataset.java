// Stand-in for ArcGIS's IGeoDataset: a dataset with an extent and a spatial reference.
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.geometry.IEnvelope;
import com.esri.arcgis.geometry.ISpatialReference;

public interface IGeoDataset
{
	IEnvelope getExtent();

	ISpatialReference getSpatialReference();
}
