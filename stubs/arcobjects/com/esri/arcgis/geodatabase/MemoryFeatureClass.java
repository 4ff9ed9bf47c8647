// Part of the stand-in for ArcGIS's file geodatabase: a feature class whose rows are kept in memory and written to <name>.txt.
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.geometry.Envelope;
import com.esri.arcgis.geometry.IEnvelope;
import com.esri.arcgis.geometry.ISpatialReference;
import com.esri.arcgis.interop.AutomationException;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

class MemoryFeatureClass implements IFeatureClass, IDataset, IGeoDataset
{
	private final MemoryWorkspace workspace;
	final MemoryFeatureDataset featureDataset;
	private final String name;
	private final int featureClassID;
	final List<IField> fields;
	private final String shapeFieldName;
	final List<MemoryFeature> rows = new ArrayList<>();
	private int lastOID;

	MemoryFeatureClass(MemoryWorkspace workspace, MemoryFeatureDataset featureDataset, String name,
			int featureClassID, List<IField> fields, String shapeFieldName)
	{
		this.workspace = workspace;
		this.featureDataset = featureDataset;
		this.name = name;
		this.featureClassID = featureClassID;
		this.fields = new ArrayList<>(fields);
		this.shapeFieldName = shapeFieldName;
	}

	public String getName()
	{
		return name;
	}

	public IWorkspace getWorkspace()
	{
		return workspace;
	}

	public int getFeatureClassID()
	{
		return featureClassID;
	}

	public String getShapeFieldName()
	{
		return shapeFieldName;
	}

	public int findField(String name)
	{
		for (int i = 0; i < fields.size(); i++)
		{
			if (fields.get(i).getName().equalsIgnoreCase(name))
			{
				return i;
			}
		}
		return -1;
	}

	public void addField(IField field) throws IOException
	{
		if (findField(field.getName()) != -1)
		{
			throw new AutomationException("The field " + field.getName() + " already exists in " + name + ".");
		}
		fields.add(field);
	}

	public IFeatureBuffer createFeatureBuffer()
	{
		return new MemoryFeature(this, -1);
	}

	public IFeatureCursor IFeatureClass_insert(boolean useBuffering)
	{
		return new MemoryFeatureCursor(this, useBuffering);
	}

	// Understands where clauses of the form "field = value AND field = value"; no clause selects every row.
	public IFeatureCursor search(IQueryFilter filter, boolean recycling) throws IOException
	{
		// Recycling is ignored here: each feature the cursor returns is the stored row itself,
		// whereas ArcGIS with recycling reuses one feature object for every row it returns.
		String whereClause = filter == null ? null : filter.getWhereClause();
		List<Integer> indexes = new ArrayList<>();
		List<String> values = new ArrayList<>();
		if (whereClause != null && !whereClause.isBlank())
		{
			for (String condition : whereClause.trim().split("(?i)\\s+AND\\s+"))
			{
				String[] sides = condition.split("=", 2);
				int index = sides.length == 2 ? findField(sides[0].trim()) : -1;
				if (index == -1)
				{
					throw new AutomationException("The where clause '" + whereClause + "' does not fit " + name + ".");
				}
				indexes.add(index);
				values.add(sides[1].trim().replaceAll("^'(.*)'$", "$1"));
			}
		}
		List<MemoryFeature> matches = new ArrayList<>();
		for (MemoryFeature row : rows)
		{
			boolean match = true;
			for (int i = 0; i < indexes.size() && match; i++)
			{
				match = matches(row.getValue(indexes.get(i)), values.get(i));
			}
			if (match)
			{
				matches.add(row);
			}
		}
		return new MemoryFeatureCursor(matches);
	}

	// Numbers match by value, so that 2 matches a double field holding 2.0.
	private static boolean matches(Object value, String text)
	{
		return text.equals(String.valueOf(value)) || value instanceof Number && text.matches("-?\\d+(\\.\\d+)?")
				&& ((Number) value).doubleValue() == Double.parseDouble(text);
	}

	MemoryFeature newRow(MemoryFeature buffer)
	{
		MemoryFeature row = new MemoryFeature(this, ++lastOID);
		row.copy(buffer);
		return row;
	}

	// A class has its feature dataset's spatial reference.
	public ISpatialReference getSpatialReference()
	{
		return featureDataset.getSpatialReference();
	}

	public IEnvelope getExtent()
	{
		Envelope extent = new Envelope();
		for (MemoryFeature row : rows)
		{
			if (row.shape != null)
			{
				extent.union(row.shape.getEnvelope());
			}
		}
		return extent;
	}

	// Writes a header of the field names, then a line per row: tab separated, the shape as its coordinates.
	void write() throws IOException
	{
		List<String> lines = new ArrayList<>();
		StringJoiner header = new StringJoiner("\t");
		for (IField field : fields)
		{
			header.add(field.getName());
		}
		lines.add(header.toString());
		for (MemoryFeature row : rows)
		{
			StringJoiner line = new StringJoiner("\t");
			for (int i = 0; i < fields.size(); i++)
			{
				Object value = row.getValue(i);
				line.add(value == null ? "" : value.toString());
			}
			lines.add(line.toString());
		}
		Files.write(new File(workspace.getPathName(), name + ".txt").toPath(), lines, StandardCharsets.UTF_8);
	}
}
