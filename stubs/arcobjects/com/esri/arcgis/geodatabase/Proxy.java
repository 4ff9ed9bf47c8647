// Part of the stand-in for ArcGIS's proxy classes: holds the wrapped object, reaching through a wrapped proxy.
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.interop.AutomationException;

import java.io.IOException;

abstract class Proxy
{
	final Object target;

	Proxy(Object object, Class<?> type) throws IOException
	{
		target = object instanceof Proxy ? ((Proxy) object).target : object;
		if (!type.isInstance(target))
		{
			throw new AutomationException("The object does not implement " + type.getSimpleName() + ".");
		}
	}
}
