// Stand-in for ArcGIS's IDataset: a dataset with a name in a workspace.
package com.esri.arcgis.geodatabase;

public interface IDataset
{
	String getName();

	IWorkspace getWorkspace();
}
