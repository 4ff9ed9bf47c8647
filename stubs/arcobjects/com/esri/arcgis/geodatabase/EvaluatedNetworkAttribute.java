// Stand-in for ArcGIS's EvaluatedNetworkAttribute: keeps its settings, evaluators and parameters.
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.system.Array;
import com.esri.arcgis.system.IArray;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Unlike ArcGIS, which returns evaluators through getEvaluator and getDefaultEvaluator, this stub
 * only stores them and shows them in toString.
 */
public class EvaluatedNetworkAttribute implements IEvaluatedNetworkAttribute, INetworkAttribute2
{
	private String name;
	private int usageType;
	private int units;
	private int dataType;
	private boolean useByDefault;
	private final Map<String, INetworkEvaluator> evaluators = new LinkedHashMap<>();
	private final Map<Integer, INetworkEvaluator> defaultEvaluators = new TreeMap<>();
	private IArray parameters = new Array();

	public void setName(String name)
	{
		this.name = name;
	}

	public void setUsageType(int usageType)
	{
		this.usageType = usageType;
	}

	public void setUnits(int units)
	{
		this.units = units;
	}

	public void setDataType(int dataType)
	{
		this.dataType = dataType;
	}

	public void setUseByDefault(boolean useByDefault)
	{
		this.useByDefault = useByDefault;
	}

	public void setParametersByRef(IArray parameters)
	{
		this.parameters = parameters;
	}

	// One evaluator per source and direction; setting it again replaces it.
	public void setEvaluatorByRef(INetworkSource source, int direction, INetworkEvaluator evaluator)
	{
		evaluators.put(source.getName() + ", direction " + direction, evaluator);
	}

	public void setDefaultEvaluatorByRef(int elementType, INetworkEvaluator evaluator)
	{
		defaultEvaluators.put(elementType, evaluator);
	}

	public String toString()
	{
		StringBuilder text = new StringBuilder(name + ": usage type " + usageType + ", units " + units
				+ ", data type " + dataType + ", use by default " + useByDefault);
		for (Map.Entry<String, INetworkEvaluator> entry : evaluators.entrySet())
		{
			text.append("\n\tevaluator for source " + entry.getKey() + ": " + indent(entry.getValue()));
		}
		for (Map.Entry<Integer, INetworkEvaluator> entry : defaultEvaluators.entrySet())
		{
			text.append("\n\tdefault evaluator for element type " + entry.getKey() + ": " + indent(entry.getValue()));
		}
		for (int i = 0; i < parameters.getCount(); i++)
		{
			text.append("\n\tparameter " + parameters.getElement(i));
		}
		return text.toString();
	}

	private static String indent(Object evaluator)
	{
		return String.valueOf(evaluator).replace("\n", "\n\t\t");
	}
}
