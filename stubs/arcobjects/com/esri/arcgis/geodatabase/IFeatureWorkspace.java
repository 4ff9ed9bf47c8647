// Stand-in for ArcGIS's IFeatureWorkspace: a workspace that holds feature datasets and feature classes.
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.geometry.ISpatialReference;

import java.io.IOException;

public interface IFeatureWorkspace
{
	IFeatureDataset createFeatureDataset(String name, ISpatialReference spatialReference) throws IOException;

	IFeatureClass openFeatureClass(String name) throws IOException;
}
