// Stand-in for ArcGIS's IDataElement: a description of a dataset, with a name.
package com.esri.arcgis.geodatabase;

public interface IDataElement
{
	void setName(String name);
}
