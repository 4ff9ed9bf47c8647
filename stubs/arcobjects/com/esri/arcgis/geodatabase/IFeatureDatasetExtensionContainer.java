// Stand-in for ArcGIS's IFeatureDatasetExtensionContainer: finds the extensions of a feature dataset by type.
package com.esri.arcgis.geodatabase;

public interface IFeatureDatasetExtensionContainer
{
	IFeatureDatasetExtension findExtension(int type);
}
