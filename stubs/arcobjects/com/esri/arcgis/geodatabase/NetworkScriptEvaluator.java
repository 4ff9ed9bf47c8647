// Stand-in for ArcGIS's NetworkScriptEvaluator: keeps its expression and pre-logic script.
package com.esri.arcgis.geodatabase;

public class NetworkScriptEvaluator implements INetworkScriptEvaluator, INetworkEvaluator
{
	private String expression;
	private String preLogic;

	public void setExpression(String expression, String preLogic)
	{
		this.expression = expression;
		this.preLogic = preLogic;
	}

	public String toString()
	{
		return "script expression " + expression
				+ (preLogic == null || preLogic.isEmpty() ? "" : ", pre-logic script:\n" + preLogic);
	}
}
