// Stand-in for ArcGIS's INetworkFieldEvaluator: an evaluator computing values from fields.
package com.esri.arcgis.geodatabase;

public interface INetworkFieldEvaluator
{
	void setExpression(String expression, String preLogic);
}
