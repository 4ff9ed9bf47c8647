// Part of the stand-in for ArcGIS's network datasets: a network dataset whose build writes its definition to <name>.txt.
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.geometry.IEnvelope;
import com.esri.arcgis.system.IArray;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

class MemoryNetworkDataset implements INetworkDataset, INetworkBuild, IDataset
{
	private final MemoryFeatureDataset featureDataset;
	private DENetworkDataset definition;
	private final List<Object> sources = new ArrayList<>();
	private final List<Object> attributes = new ArrayList<>();

	MemoryNetworkDataset(MemoryFeatureDataset featureDataset, DENetworkDataset definition)
	{
		this.featureDataset = featureDataset;
		updateSchema(definition);
	}

	public String getName()
	{
		return definition.name;
	}

	public IWorkspace getWorkspace()
	{
		return featureDataset.getWorkspace();
	}

	// Takes the sources and attributes as they are now; later changes to the description need another update.
	public void updateSchema(IDENetworkDataset definition)
	{
		this.definition = (DENetworkDataset) definition;
		copy(this.definition.sources, sources);
		copy(this.definition.attributes, attributes);
	}

	public void addAttribute(IEvaluatedNetworkAttribute attribute)
	{
		attributes.add(attribute);
	}

	public void buildNetwork(IEnvelope extent) throws IOException
	{
		// No network elements are built: the extent is only written out, while ArcGIS builds the
		// network's connectivity within that extent.
		List<String> lines = new ArrayList<>();
		lines.add("Network dataset " + definition.name + ": network type " + definition.networkType
				+ ", buildable " + definition.buildable + ", supports turns " + definition.supportsTurns);
		lines.add("Extent " + definition.extent + ", built over " + extent);
		lines.add("Sources");
		for (Object source : sources)
		{
			lines.add(indent(source));
		}
		lines.add("Directions");
		lines.add(indent(definition.directions));
		lines.add("Attributes");
		for (Object attribute : attributes)
		{
			lines.add(indent(attribute));
		}
		Files.write(new File(getWorkspace().getPathName(), definition.name + ".txt").toPath(), lines,
				StandardCharsets.UTF_8);
	}

	private static void copy(IArray from, List<Object> to)
	{
		to.clear();
		for (int i = 0; i < from.getCount(); i++)
		{
			to.add(from.getElement(i));
		}
	}

	private static String indent(Object object)
	{
		return "\t" + String.valueOf(object).replace("\n", "\n\t");
	}
}
