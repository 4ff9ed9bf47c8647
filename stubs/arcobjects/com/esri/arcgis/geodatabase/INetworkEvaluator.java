// Stand-in for ArcGIS's INetworkEvaluator: something that gives a network attribute its values.
package com.esri.arcgis.geodatabase;

public interface INetworkEvaluator
{
}
