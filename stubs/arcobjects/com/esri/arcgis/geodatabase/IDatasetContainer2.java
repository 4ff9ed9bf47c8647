// Stand-in for ArcGIS's IDatasetContainer2: creates datasets from their data elements.
package com.esri.arcgis.geodatabase;

public interface IDatasetContainer2
{
	IDataset createDataset(IDEDataset dataElement);
}
