// Stand-in for ArcGIS's IFeature: a row of a feature class.
package com.esri.arcgis.geodatabase;

import java.io.IOException;

public interface IFeature
{
	int getOID();

	void setValue(int index, Object value) throws IOException;
}
