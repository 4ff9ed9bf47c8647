// Stand-in for ArcGIS's IWorkspaceFactory: makes workspaces.
package com.esri.arcgis.geodatabase;

import java.io.IOException;

public interface IWorkspaceFactory
{
	IWorkspaceName create(String directory, String name, Object propertySet, int windowHandle) throws IOException;
}
