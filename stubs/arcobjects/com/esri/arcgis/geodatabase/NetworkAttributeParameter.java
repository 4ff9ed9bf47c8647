// Stand-in for ArcGIS's NetworkAttributeParameter: keeps its name, default value and type.
package com.esri.arcgis.geodatabase;

public class NetworkAttributeParameter implements INetworkAttributeParameter
{
	private String name;
	private Object defaultValue;
	private int varType;

	public void setName(String name)
	{
		this.name = name;
	}

	public void setDefaultValue(Object value)
	{
		defaultValue = value;
	}

	public void setVarType(int varType)
	{
		this.varType = varType;
	}

	public String toString()
	{
		return name + ": default value " + defaultValue + ", var type " + varType;
	}
}
