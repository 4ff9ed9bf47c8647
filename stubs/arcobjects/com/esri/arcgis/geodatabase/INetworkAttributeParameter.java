// Stand-in for ArcGIS's INetworkAttributeParameter: a parameter of a network attribute.
package com.esri.arcgis.geodatabase;

public interface INetworkAttributeParameter
{
	void setName(String name);

	void setDefaultValue(Object value);

	void setVarType(int varType);
}
