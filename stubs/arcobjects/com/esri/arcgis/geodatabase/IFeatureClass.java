// Stand-in for ArcGIS's IFeatureClass: a table of features with a shape field.
package com.esri.arcgis.geodatabase;

import java.io.IOException;

public interface IFeatureClass
{
	int findField(String name);

	void addField(IField field) throws IOException;

	IFeatureBuffer createFeatureBuffer();

	IFeatureCursor IFeatureClass_insert(boolean useBuffering);

	IFeatureCursor search(IQueryFilter filter, boolean recycling) throws IOException;

	int getFeatureClassID();

	String getShapeFieldName();
}
