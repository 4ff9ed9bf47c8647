// Stand-in for ArcGIS's IVariantArray: an ordered list of values, such as a tool's parameters.
package com.esri.arcgis.system;

public interface IVariantArray
{
	void add(Object element);

	int getCount();

	Object getElement(int index);
}
