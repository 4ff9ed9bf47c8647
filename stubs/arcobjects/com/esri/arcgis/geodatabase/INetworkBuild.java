// Stand-in for ArcGIS's INetworkBuild: changes and builds a network dataset.
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.geometry.IEnvelope;

import java.io.IOException;

public interface INetworkBuild
{
	void updateSchema(IDENetworkDataset definition);

	void addAttribute(IEvaluatedNetworkAttribute attribute);

	void buildNetwork(IEnvelope extent) throws IOException;
}
