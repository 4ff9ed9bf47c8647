// Stand-in for ArcGIS's INetworkScriptEvaluator: an evaluator computing values by a script.
package com.esri.arcgis.geodatabase;

public interface INetworkScriptEvaluator
{
	void setExpression(String expression, String preLogic);
}
