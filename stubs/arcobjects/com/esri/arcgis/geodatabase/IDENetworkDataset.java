// Stand-in for ArcGIS's IDENetworkDataset: the description of a network dataset: sources, attributes and directions.
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.system.IArray;

public interface IDENetworkDataset
{
	void setBuildable(boolean buildable);

	void setNetworkType(int networkType);

	void setSupportsTurns(boolean supportsTurns);

	void setSourcesByRef(IArray sources);

	IArray getSources();

	void setAttributesByRef(IArray attributes);

	void setDirectionsByRef(INetworkDirections directions);
}
