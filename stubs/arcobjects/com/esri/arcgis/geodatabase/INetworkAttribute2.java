// Stand-in for ArcGIS's INetworkAttribute2: the settings of a network attribute.
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.system.IArray;

public interface INetworkAttribute2
{
	void setName(String name);

	void setUsageType(int usageType);

	void setUnits(int units);

	void setDataType(int dataType);

	void setUseByDefault(boolean useByDefault);

	void setParametersByRef(IArray parameters);
}
