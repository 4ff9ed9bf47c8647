// Stand-in for ArcGIS's GeoProcessor: knows the tool CreateTurnFeatureClass_na; any other tool fails.
package com.esri.arcgis.geoprocessing;

import com.esri.arcgis.geodatabase.Field;
import com.esri.arcgis.geodatabase.Fields;
import com.esri.arcgis.geodatabase.GeometryDef;
import com.esri.arcgis.geodatabase.IFeatureDataset;
import com.esri.arcgis.geodatabase.IGeoDataset;
import com.esri.arcgis.geodatabase.MemoryWorkspace;
import com.esri.arcgis.geodatabase.esriFieldType;
import com.esri.arcgis.geometry.esriGeometryType;
import com.esri.arcgis.interop.AutomationException;
import com.esri.arcgis.system.IVariantArray;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GeoProcessor implements IGeoProcessor
{
	private final Map<String, Object> environment = new HashMap<>();
	private boolean overwriteOutput;
	private final List<String> messages = new ArrayList<>();

	public void setEnvironmentValue(String name, Object value)
	{
		// Environment values are only stored here and no tool reads them, whereas the ArcGIS
		// geoprocessor applies its environment settings to the tools it runs.
		environment.put(name, value);
	}

	public void setOverwriteOutput(boolean overwriteOutput)
	{
		this.overwriteOutput = overwriteOutput;
	}

	public int getMessageCount()
	{
		return messages.size();
	}

	public String getMessage(int index)
	{
		return messages.get(index);
	}

	/**
	 * The trackCancel argument is ignored here, so a run cannot be cancelled, unlike ArcGIS, where
	 * a track-cancel object can stop a running tool.
	 */
	public void execute(String tool, IVariantArray parameters, Object trackCancel) throws IOException
	{
		messages.clear();
		messages.add("Executing " + tool);
		try
		{
			if (!"CreateTurnFeatureClass_na".equals(tool))
			{
				throw new AutomationException("The tool " + tool + " is not known.");
			}
			createTurnFeatureClass(parameters);
			messages.add("Succeeded");
		}
		catch (IOException e)
		{
			messages.add("ERROR: " + e.getMessage());
			throw e;
		}
	}

	// Parameters: feature dataset path, class name, maximum number of edges, network dataset name.
	private void createTurnFeatureClass(IVariantArray parameters) throws IOException
	{
		File featureDatasetPath = new File(String.valueOf(parameters.getElement(0)));
		String name = String.valueOf(parameters.getElement(1));
		// The fourth parameter, the network dataset name, is never read in this stub.
		int maximumEdges = Integer.parseInt(String.valueOf(parameters.getElement(2)));
		MemoryWorkspace workspace = MemoryWorkspace.find(featureDatasetPath.getParent());
		if (workspace == null)
		{
			throw new AutomationException("There is no workspace at " + featureDatasetPath.getParent() + ".");
		}
		IFeatureDataset featureDataset = workspace.openFeatureDataset(featureDatasetPath.getName());
		if (overwriteOutput)
		{
			workspace.deleteFeatureClass(name);
		}

		Fields fields = new Fields();
		fields.addField(field("OBJECTID", esriFieldType.esriFieldTypeOID, 4));
		GeometryDef geometryDef = new GeometryDef();
		geometryDef.setGeometryType(esriGeometryType.esriGeometryPolyline);
		geometryDef.setSpatialReferenceByRef(((IGeoDataset) featureDataset).getSpatialReference());
		Field shape = field("Shape", esriFieldType.esriFieldTypeGeometry, 0);
		shape.setGeometryDefByRef(geometryDef);
		fields.addField(shape);
		fields.addField(field("Edge1End", esriFieldType.esriFieldTypeString, 1));
		for (int i = 1; i <= maximumEdges; i++)
		{
			fields.addField(field("Edge" + i + "FCID", esriFieldType.esriFieldTypeInteger, 4));
			fields.addField(field("Edge" + i + "FID", esriFieldType.esriFieldTypeInteger, 4));
			fields.addField(field("Edge" + i + "Pos", esriFieldType.esriFieldTypeDouble, 8));
		}
		featureDataset.createFeatureClass(name, fields, null, null, 1, "Shape", null);
		messages.add("Created the turn feature class " + name + " in " + featureDatasetPath.getPath());
	}

	private static Field field(String name, int type, int length)
	{
		Field field = new Field();
		field.setName(name);
		field.setType(type);
		field.setLength(length);
		return field;
	}
}
