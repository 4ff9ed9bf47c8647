// Stand-in for ArcGIS's IWorkspace: a workspace, a folder of datasets.
package com.esri.arcgis.geodatabase;

public interface IWorkspace
{
	String getPathName();
}
