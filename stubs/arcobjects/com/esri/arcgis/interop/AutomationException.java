// Stand-in for ArcGIS's AutomationException: the IOException its calls fail with.
package com.esri.arcgis.interop;

import java.io.IOException;

public class AutomationException extends IOException
{
	public AutomationException(String message)
	{
		super(message);
	}
}
