// Stand-in for ArcGIS's IFeatureDatasetExtension: an extension of a feature dataset.
package com.esri.arcgis.geodatabase;

public interface IFeatureDatasetExtension
{
}
