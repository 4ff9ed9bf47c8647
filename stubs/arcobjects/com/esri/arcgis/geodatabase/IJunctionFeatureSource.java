// Stand-in for ArcGIS's IJunctionFeatureSource: a network source of junctions.
package com.esri.arcgis.geodatabase;

public interface IJunctionFeatureSource
{
	void setUsesSubtypes(boolean usesSubtypes);

	void addClassConnectivityGroup(int group);

	void setClassConnectivityPolicy(int policy);
}
