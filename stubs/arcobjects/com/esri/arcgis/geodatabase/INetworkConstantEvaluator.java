// Stand-in for ArcGIS's INetworkConstantEvaluator: an evaluator giving one constant value.
package com.esri.arcgis.geodatabase;

public interface INetworkConstantEvaluator
{
	void setConstantValue(Object value);
}
