// Stand-in for ArcGIS's IGeoProcessor: runs tools by name and keeps their messages.
package com.esri.arcgis.geoprocessing;

import com.esri.arcgis.system.IVariantArray;

import java.io.IOException;

public interface IGeoProcessor
{
	void setEnvironmentValue(String name, Object value);

	void setOverwriteOutput(boolean overwriteOutput);

	void execute(String tool, IVariantArray parameters, Object trackCancel) throws IOException;

	int getMessageCount();

	String getMessage(int index);
}
