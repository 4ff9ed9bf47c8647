// Stand-in for ArcGIS's IWorkspaceName: the name of a workspace made by a workspace factory.
package com.esri.arcgis.geodatabase;

public interface IWorkspaceName
{
}
