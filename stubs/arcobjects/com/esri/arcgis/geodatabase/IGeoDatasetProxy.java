// Stand-in for ArcGIS's IGeoDatasetProxy: passes the calls on to the IGeoDataset it wraps.
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.geometry.IEnvelope;
import com.esri.arcgis.geometry.ISpatialReference;

import java.io.IOException;

public class IGeoDatasetProxy extends Proxy implements IGeoDataset
{
	public IGeoDatasetProxy(Object object) throws IOException
	{
		super(object, IGeoDataset.class);
	}

	public IEnvelope getExtent()
	{
		return ((IGeoDataset) target).getExtent();
	}

	public ISpatialReference getSpatialReference()
	{
		return ((IGeoDataset) target).getSpatialReference();
	}
}
