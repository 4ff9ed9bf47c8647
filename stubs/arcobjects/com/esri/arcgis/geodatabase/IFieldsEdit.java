// Stand-in for ArcGIS's IFieldsEdit: the list of fields a feature class is created with.
package com.esri.arcgis.geodatabase;

public interface IFieldsEdit
{
	void addField(IField field);
}
