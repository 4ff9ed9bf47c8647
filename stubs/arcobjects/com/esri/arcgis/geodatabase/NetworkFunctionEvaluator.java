// Stand-in for ArcGIS's NetworkFunctionEvaluator: keeps its arguments and operator.
package com.esri.arcgis.geodatabase;

public class NetworkFunctionEvaluator implements INetworkFunctionEvaluator, INetworkEvaluator
{
	private String firstArgument;
	private String operator;
	private String secondArgument;

	public void setFirstArgument(String argument)
	{
		firstArgument = argument;
	}

	public void setOperator(String operator)
	{
		this.operator = operator;
	}

	public void setSecondArgument(String argument)
	{
		secondArgument = argument;
	}

	public String toString()
	{
		return "function " + firstArgument + " " + operator + " " + secondArgument;
	}
}
