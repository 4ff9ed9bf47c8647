// Stand-in for ArcGIS's IEdgeFeatureSource: a network source of edges.
package com.esri.arcgis.geodatabase;

public interface IEdgeFeatureSource
{
	void setUsesSubtypes(boolean usesSubtypes);

	void setClassConnectivityGroup(int group);

	void setClassConnectivityPolicy(int policy);
}
