// Stand-in for ArcGIS's JunctionFeatureSource: keeps its subtype use and connectivity settings.
package com.esri.arcgis.geodatabase;

import java.util.ArrayList;
import java.util.List;

public class JunctionFeatureSource extends NetworkSource implements IJunctionFeatureSource
{
	private boolean usesSubtypes;
	private final List<Integer> connectivityGroups = new ArrayList<>();
	private int connectivityPolicy;

	public void setUsesSubtypes(boolean usesSubtypes)
	{
		this.usesSubtypes = usesSubtypes;
	}

	public void addClassConnectivityGroup(int group)
	{
		connectivityGroups.add(group);
	}

	public void setClassConnectivityPolicy(int policy)
	{
		connectivityPolicy = policy;
	}

	public String toString()
	{
		return super.toString() + ", junctions, uses subtypes " + usesSubtypes + ", connectivity groups "
				+ connectivityGroups + ", connectivity policy " + connectivityPolicy;
	}
}
