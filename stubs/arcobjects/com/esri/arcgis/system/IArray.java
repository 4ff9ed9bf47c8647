// Stand-in for ArcGIS's IArray: an ordered list of objects.
package com.esri.arcgis.system;

public interface IArray
{
	void add(Object element);

	int getCount();

	Object getElement(int index);
}
