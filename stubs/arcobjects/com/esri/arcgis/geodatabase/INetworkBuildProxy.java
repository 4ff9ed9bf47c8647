// Stand-in for ArcGIS's INetworkBuildProxy: passes the calls on to the INetworkBuild it wraps.
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.geometry.IEnvelope;

import java.io.IOException;

/**
 * Each call goes straight to the wrapped object, not through COM as in ArcGIS.
 */
public class INetworkBuildProxy extends Proxy implements INetworkBuild
{
	public INetworkBuildProxy(Object object) throws IOException
	{
		super(object, INetworkBuild.class);
	}

	public void updateSchema(IDENetworkDataset definition)
	{
		((INetworkBuild) target).updateSchema(definition);
	}

	public void addAttribute(IEvaluatedNetworkAttribute attribute)
	{
		((INetworkBuild) target).addAttribute(attribute);
	}

	public void buildNetwork(IEnvelope extent) throws IOException
	{
		((INetworkBuild) target).buildNetwork(extent);
	}
}
