// Stand-in for ArcGIS's IDEDataset: the data element of a dataset.
package com.esri.arcgis.geodatabase;

public interface IDEDataset
{
}
