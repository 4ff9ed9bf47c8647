// Stand-in for ArcGIS's IFeatureDataset: a dataset that groups feature classes.
package com.esri.arcgis.geodatabase;

import java.io.IOException;

public interface IFeatureDataset extends IDataset
{
	IFeatureClass createFeatureClass(String name, IFieldsEdit fields, Object classID, Object extensionClassID,
			int featureType, String shapeFieldName, String configurationKeyword) throws IOException;
}
