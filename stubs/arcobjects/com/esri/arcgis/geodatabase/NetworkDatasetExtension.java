// Part of the stand-in for ArcGIS's network datasets: the feature dataset extension that creates them.
package com.esri.arcgis.geodatabase;

class NetworkDatasetExtension implements IFeatureDatasetExtension, IDatasetContainer2
{
	private final MemoryFeatureDataset featureDataset;

	NetworkDatasetExtension(MemoryFeatureDataset featureDataset)
	{
		this.featureDataset = featureDataset;
	}

	public IDataset createDataset(IDEDataset dataElement)
	{
		return new MemoryNetworkDataset(featureDataset, (DENetworkDataset) dataElement);
	}
}
