// Part of the stand-in for ArcGIS's file geodatabase: a row of a feature class, also used as the insert buffer.
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.geometry.IGeometry;
import com.esri.arcgis.interop.AutomationException;

import java.io.IOException;
import java.util.Arrays;

class MemoryFeature implements IFeature, IFeatureBuffer
{
	private final MemoryFeatureClass featureClass;
	private final int oid;
	private Object[] values = new Object[0];
	IGeometry shape;

	MemoryFeature(MemoryFeatureClass featureClass, int oid)
	{
		this.featureClass = featureClass;
		this.oid = oid;
	}

	public int getOID()
	{
		return oid;
	}

	public void setValue(int index, Object value) throws IOException
	{
		if (index < 0 || index >= featureClass.fields.size())
		{
			throw new AutomationException("There is no field " + index + " in " + featureClass.getName() + ".");
		}
		if (index >= values.length)
		{
			values = Arrays.copyOf(values, featureClass.fields.size());
		}
		values[index] = value;
	}

	public void setShapeByRef(IGeometry shape)
	{
		this.shape = shape;
	}

	// The value of the field at the index: the OID for the OID field, the shape for the geometry field.
	Object getValue(int index)
	{
		int type = featureClass.fields.get(index).getType();
		if (type == esriFieldType.esriFieldTypeOID)
		{
			return oid;
		}
		if (type == esriFieldType.esriFieldTypeGeometry)
		{
			return shape;
		}
		return index < values.length ? values[index] : null;
	}

	void copy(MemoryFeature buffer)
	{
		values = buffer.values.clone();
		shape = buffer.shape;
	}
}
