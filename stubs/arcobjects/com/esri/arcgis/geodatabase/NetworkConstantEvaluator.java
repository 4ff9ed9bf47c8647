// Stand-in for ArcGIS's NetworkConstantEvaluator: keeps its constant value.
package com.esri.arcgis.geodatabase;

public class NetworkConstantEvaluator implements INetworkConstantEvaluator, INetworkEvaluator
{
	private Object value;

	public void setConstantValue(Object value)
	{
		this.value = value;
	}

	public String toString()
	{
		return "constant " + value;
	}
}
