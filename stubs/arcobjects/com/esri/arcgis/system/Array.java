// Stand-in for ArcGIS's Array: keeps its elements in a list.
package com.esri.arcgis.system;

import java.util.ArrayList;
import java.util.List;

public class Array implements IArray
{
	private final List<Object> elements = new ArrayList<>();

	public void add(Object element)
	{
		elements.add(element);
	}

	public int getCount()
	{
		return elements.size();
	}

	public Object getElement(int index)
	{
		return elements.get(index);
	}

	public String toString()
	{
		return elements.toString();
	}
}
