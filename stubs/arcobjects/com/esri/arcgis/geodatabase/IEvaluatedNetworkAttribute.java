// Stand-in for ArcGIS's IEvaluatedNetworkAttribute: a network attribute whose values evaluators give.
package com.esri.arcgis.geodatabase;

public interface IEvaluatedNetworkAttribute
{
	void setEvaluatorByRef(INetworkSource source, int direction, INetworkEvaluator evaluator);

	void setDefaultEvaluatorByRef(int elementType, INetworkEvaluator evaluator);
}
