// Stand-in for ArcGIS's IFeatureWorkspaceProxy: passes the calls on to the IFeatureWorkspace it wraps.
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.geometry.ISpatialReference;

import java.io.IOException;

/**
 * Calls go straight to the wrapped Java object, where ArcGIS's proxy passes them through COM.
 */
public class IFeatureWorkspaceProxy extends Proxy implements IFeatureWorkspace
{
	public IFeatureWorkspaceProxy(Object object) throws IOException
	{
		super(object, IFeatureWorkspace.class);
	}

	public IFeatureDataset createFeatureDataset(String name, ISpatialReference spatialReference) throws IOException
	{
		return ((IFeatureWorkspace) target).createFeatureDataset(name, spatialReference);
	}

	public IFeatureClass openFeatureClass(String name) throws IOException
	{
		return ((IFeatureWorkspace) target).openFeatureClass(name);
	}
}
