// Stand-in for ArcGIS's IStreetNameFields: a street name field used by directions.
package com.esri.arcgis.geodatabase;

public interface IStreetNameFields
{
	void setPriority(int priority);

	void setStreetNameFieldName(String name);
}
