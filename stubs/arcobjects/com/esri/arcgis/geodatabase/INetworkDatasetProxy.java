// Stand-in for ArcGIS's INetworkDatasetProxy: passes the calls on to the INetworkDataset it wraps.
package com.esri.arcgis.geodatabase;

import java.io.IOException;

public class INetworkDatasetProxy extends Proxy implements INetworkDataset
{
	public INetworkDatasetProxy(Object object) throws IOException
	{
		super(object, INetworkDataset.class);
	}
}
