// Stand-in for ArcGIS's IDatasetContainer2Proxy: passes the calls on to the IDatasetContainer2 it wraps.
package com.esri.arcgis.geodatabase;

import java.io.IOException;

public class IDatasetContainer2Proxy extends Proxy implements IDatasetContainer2
{
	public IDatasetContainer2Proxy(Object object) throws IOException
	{
		super(object, IDatasetContainer2.class);
	}

	public IDataset createDataset(IDEDataset dataElement)
	{
		return ((IDatasetContainer2) target).createDataset(dataElement);
	}
}
