// Stand-in for ArcGIS's EdgeFeatureSource: keeps its subtype use and connectivity settings.
package com.esri.arcgis.geodatabase;

/**
 * These settings can only be set here, not read back as in ArcGIS.
 */
public class EdgeFeatureSource extends NetworkSource implements IEdgeFeatureSource
{
	private boolean usesSubtypes;
	private int connectivityGroup;
	private int connectivityPolicy;

	public void setUsesSubtypes(boolean usesSubtypes)
	{
		this.usesSubtypes = usesSubtypes;
	}

	public void setClassConnectivityGroup(int group)
	{
		connectivityGroup = group;
	}

	public void setClassConnectivityPolicy(int policy)
	{
		connectivityPolicy = policy;
	}

	public String toString()
	{
		return super.toString() + ", edges, uses subtypes " + usesSubtypes + ", connectivity group "
				+ connectivityGroup + ", connectivity policy " + connectivityPolicy;
	}
}
