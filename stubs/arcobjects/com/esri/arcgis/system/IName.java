// Stand-in for ArcGIS's IName: a name that opens the object it names.
package com.esri.arcgis.system;

import java.io.IOException;

public interface IName
{
	Object open() throws IOException;
}
