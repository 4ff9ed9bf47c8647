// Part of the stand-in for ArcGIS's file geodatabase: a feature dataset kept in memory.
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.geometry.Envelope;
import com.esri.arcgis.geometry.IEnvelope;
import com.esri.arcgis.geometry.ISpatialReference;

import java.io.IOException;

class MemoryFeatureDataset implements IFeatureDataset, IGeoDataset, IFeatureDatasetExtensionContainer
{
	private static final int NETWORK_DATASET_EXTENSION = 19;

	private final MemoryWorkspace workspace;
	private final String name;
	private final ISpatialReference spatialReference;
	private final NetworkDatasetExtension networkDatasetExtension = new NetworkDatasetExtension(this);

	MemoryFeatureDataset(MemoryWorkspace workspace, String name, ISpatialReference spatialReference)
	{
		this.workspace = workspace;
		this.name = name;
		this.spatialReference = spatialReference;
	}

	public IFeatureClass createFeatureClass(String name, IFieldsEdit fields, Object classID, Object extensionClassID,
			int featureType, String shapeFieldName, String configurationKeyword) throws IOException
	{
		// The class ID, extension class ID, feature type and configuration keyword are ignored
		// here, while ArcGIS uses them to set the new class's behaviour and storage.
		return workspace.addFeatureClass(this, name, fields, shapeFieldName);
	}

	public String getName()
	{
		return name;
	}

	public IWorkspace getWorkspace()
	{
		return workspace;
	}

	public ISpatialReference getSpatialReference()
	{
		return spatialReference;
	}

	// The extent of all features in the dataset's classes.
	public IEnvelope getExtent()
	{
		Envelope extent = new Envelope();
		for (MemoryFeatureClass featureClass : workspace.featureClasses.values())
		{
			if (featureClass.featureDataset == this)
			{
				extent.union(featureClass.getExtent());
			}
		}
		return extent;
	}

	public IFeatureDatasetExtension findExtension(int type)
	{
		return type == NETWORK_DATASET_EXTENSION ? networkDatasetExtension : null;
	}
}
