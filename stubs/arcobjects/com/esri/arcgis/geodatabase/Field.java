// Stand-in for ArcGIS's Field: keeps a field's name, type, length and geometry definition.
package com.esri.arcgis.geodatabase;

public class Field implements IFieldEdit
{
	private String name;
	private int type;
	private int length;
	GeometryDef geometryDef;

	public void setName(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public int getType()
	{
		return type;
	}

	public void setLength(int length)
	{
		this.length = length;
	}

	public void setGeometryDefByRef(IGeometryDefEdit geometryDef)
	{
		this.geometryDef = (GeometryDef) geometryDef;
	}
}
