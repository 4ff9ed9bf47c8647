// Stand-in for ArcGIS's INetworkDataset: a network dataset.
package com.esri.arcgis.geodatabase;

public interface INetworkDataset
{
}
