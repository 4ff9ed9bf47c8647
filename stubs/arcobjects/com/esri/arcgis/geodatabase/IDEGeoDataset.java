// Stand-in for ArcGIS's IDEGeoDataset: the data element of a dataset with an extent and a spatial reference.
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.geometry.IEnvelope;
import com.esri.arcgis.geometry.ISpatialReference;

public interface IDEGeoDataset
{
	void setExtentByRef(IEnvelope extent);

	void setSpatialReferenceByRef(ISpatialReference spatialReference);
}
