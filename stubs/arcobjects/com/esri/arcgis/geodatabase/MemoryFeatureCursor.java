// Part of the stand-in for ArcGIS's file geodatabase: an insert cursor, or the features a search found.
package com.esri.arcgis.geodatabase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class MemoryFeatureCursor implements IFeatureCursor
{
	private final MemoryFeatureClass featureClass;
	private final boolean useBuffering;
	private final List<MemoryFeature> features;
	private int next;

	MemoryFeatureCursor(MemoryFeatureClass featureClass, boolean useBuffering)
	{
		this.featureClass = featureClass;
		this.useBuffering = useBuffering;
		this.features = new ArrayList<>();
	}

	MemoryFeatureCursor(List<MemoryFeature> features)
	{
		this.featureClass = null;
		this.useBuffering = false;
		this.features = features;
	}

	// A buffered row reaches the class only on flush; the OID is given at once.
	public int insertFeature(IFeatureBuffer buffer)
	{
		MemoryFeature row = featureClass.newRow((MemoryFeature) buffer);
		(useBuffering ? features : featureClass.rows).add(row);
		return row.getOID();
	}

	public void flush() throws IOException
	{
		featureClass.rows.addAll(features);
		features.clear();
		featureClass.write();
	}

	public IFeature nextFeature()
	{
		return next < features.size() ? features.get(next++) : null;
	}
}
