// Stand-in for ArcGIS's IFeatureCursor: inserts features into a class, or walks the features a search found.
package com.esri.arcgis.geodatabase;

import java.io.IOException;

public interface IFeatureCursor
{
	int insertFeature(IFeatureBuffer buffer);

	void flush() throws IOException;

	IFeature nextFeature();
}
