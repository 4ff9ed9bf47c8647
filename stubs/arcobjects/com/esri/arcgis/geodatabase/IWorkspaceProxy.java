// Stand-in for ArcGIS's IWorkspaceProxy: passes the calls on to the IWorkspace it wraps.
package com.esri.arcgis.geodatabase;

import java.io.IOException;

public class IWorkspaceProxy extends Proxy implements IWorkspace
{
	public IWorkspaceProxy(Object object) throws IOException
	{
		super(object, IWorkspace.class);
	}

	public String getPathName()
	{
		return ((IWorkspace) target).getPathName();
	}
}
