// Stand-in for ArcGIS's esriFieldType: the field type codes.
package com.esri.arcgis.geodatabase;

public interface esriFieldType
{
	int esriFieldTypeInteger = 1;
	int esriFieldTypeDouble = 2;
	int esriFieldTypeString = 3;
	int esriFieldTypeOID = 4;
	int esriFieldTypeGeometry = 5;
}
