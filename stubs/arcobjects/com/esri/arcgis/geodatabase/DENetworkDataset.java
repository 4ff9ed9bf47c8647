// Stand-in for ArcGIS's DENetworkDataset: keeps the description of a network dataset until it is created.
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.geometry.IEnvelope;
import com.esri.arcgis.geometry.ISpatialReference;
import com.esri.arcgis.system.Array;
import com.esri.arcgis.system.IArray;

/**
 * Of its settings only getSources reads anything back, while the ArcGIS class also returns name,
 * extent, spatial reference and the rest.
 */
public class DENetworkDataset implements IDENetworkDataset, IDEGeoDataset, IDataElement, IDEDataset
{
	String name;
	boolean buildable;
	int networkType;
	boolean supportsTurns;
	IArray sources = new Array();
	IArray attributes = new Array();
	INetworkDirections directions;
	IEnvelope extent;
	ISpatialReference spatialReference;

	public void setName(String name)
	{
		this.name = name;
	}

	public void setBuildable(boolean buildable)
	{
		this.buildable = buildable;
	}

	public void setNetworkType(int networkType)
	{
		this.networkType = networkType;
	}

	public void setSupportsTurns(boolean supportsTurns)
	{
		this.supportsTurns = supportsTurns;
	}

	public void setSourcesByRef(IArray sources)
	{
		this.sources = sources;
	}

	public IArray getSources()
	{
		return sources;
	}

	public void setAttributesByRef(IArray attributes)
	{
		this.attributes = attributes;
	}

	public void setDirectionsByRef(INetworkDirections directions)
	{
		this.directions = directions;
	}

	public void setExtentByRef(IEnvelope extent)
	{
		this.extent = extent;
	}

	public void setSpatialReferenceByRef(ISpatialReference spatialReference)
	{
		this.spatialReference = spatialReference;
	}
}
