// Stand-in for ArcGIS's IFieldEdit: a field whose settings can be set.
package com.esri.arcgis.geodatabase;

public interface IFieldEdit extends IField
{
	void setName(String name);

	void setType(int type);

	void setLength(int length);

	void setGeometryDefByRef(IGeometryDefEdit geometryDef);
}
