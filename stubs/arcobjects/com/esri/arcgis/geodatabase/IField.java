// Stand-in for ArcGIS's IField: a field of a table.
package com.esri.arcgis.geodatabase;

public interface IField
{
	String getName();

	int getType();
}
