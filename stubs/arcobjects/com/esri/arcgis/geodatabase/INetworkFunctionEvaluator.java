// Stand-in for ArcGIS's INetworkFunctionEvaluator: an evaluator comparing an attribute with a parameter.
package com.esri.arcgis.geodatabase;

public interface INetworkFunctionEvaluator
{
	void setFirstArgument(String argument);

	void setOperator(String operator);

	void setSecondArgument(String argument);
}
