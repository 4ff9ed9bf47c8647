// Part of the stand-in for ArcGIS's file geodatabase: a workspace kept in memory, its folder holding the .txt files written.
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.geometry.ISpatialReference;
import com.esri.arcgis.interop.AutomationException;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class MemoryWorkspace implements IWorkspace, IFeatureWorkspace
{
	// The workspaces made so far, by absolute folder path, so that tools given a path find them.
	private static final Map<String, MemoryWorkspace> WORKSPACES = new HashMap<>();

	private final File folder;
	private final Map<String, MemoryFeatureDataset> featureDatasets = new LinkedHashMap<>();
	final Map<String, MemoryFeatureClass> featureClasses = new LinkedHashMap<>();
	private int lastFeatureClassID;

	public MemoryWorkspace(File folder)
	{
		this.folder = folder.getAbsoluteFile();
		WORKSPACES.put(this.folder.getPath(), this);
	}

	public static MemoryWorkspace find(String path)
	{
		return WORKSPACES.get(new File(path).getAbsolutePath());
	}

	public String getPathName()
	{
		return folder.getPath();
	}

	public IFeatureDataset createFeatureDataset(String name, ISpatialReference spatialReference) throws IOException
	{
		if (featureDatasets.containsKey(name))
		{
			throw new AutomationException("The feature dataset " + name + " already exists.");
		}
		MemoryFeatureDataset featureDataset = new MemoryFeatureDataset(this, name, spatialReference);
		featureDatasets.put(name, featureDataset);
		return featureDataset;
	}

	public IFeatureDataset openFeatureDataset(String name) throws IOException
	{
		if (!featureDatasets.containsKey(name))
		{
			throw new AutomationException("There is no feature dataset " + name + ".");
		}
		return featureDatasets.get(name);
	}

	// Feature class names are unique in the whole workspace, in or outside feature datasets.
	IFeatureClass addFeatureClass(MemoryFeatureDataset featureDataset, String name, IFieldsEdit fields,
			String shapeFieldName) throws IOException
	{
		if (featureClasses.containsKey(name))
		{
			throw new AutomationException("The feature class " + name + " already exists.");
		}
		MemoryFeatureClass featureClass = new MemoryFeatureClass(this, featureDataset, name,
				++lastFeatureClassID, ((Fields) fields).fields, shapeFieldName);
		featureClasses.put(name, featureClass);
		return featureClass;
	}

	public IFeatureClass openFeatureClass(String name) throws IOException
	{
		if (!featureClasses.containsKey(name))
		{
			throw new AutomationException("There is no feature class " + name + ".");
		}
		return featureClasses.get(name);
	}

	public void deleteFeatureClass(String name)
	{
		featureClasses.remove(name);
	}
}
