// Stand-in for ArcGIS's IFeatureDatasetExtensionContainerProxy: passes the calls on to the IFeatureDatasetExtensionContainer it wraps.
package com.esri.arcgis.geodatabase;

import java.io.IOException;

public class IFeatureDatasetExtensionContainerProxy extends Proxy implements IFeatureDatasetExtensionContainer
{
	public IFeatureDatasetExtensionContainerProxy(Object object) throws IOException
	{
		super(object, IFeatureDatasetExtensionContainer.class);
	}

	public IFeatureDatasetExtension findExtension(int type)
	{
		return ((IFeatureDatasetExtensionContainer) target).findExtension(type);
	}
}
