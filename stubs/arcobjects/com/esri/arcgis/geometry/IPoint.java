// Stand-in for ArcGIS's IPoint: a point given by x and y.
package com.esri.arcgis.geometry;

public interface IPoint extends IGeometry
{
	void putCoords(double x, double y);

	double getX();

	double getY();
}
