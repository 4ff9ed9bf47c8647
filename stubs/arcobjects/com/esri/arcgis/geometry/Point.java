// Stand-in for ArcGIS's Point: keeps its coordinates and spatial reference.
package com.esri.arcgis.geometry;

public class Point implements IPoint
{
	private double x, y;
	private ISpatialReference spatialReference;

	public void putCoords(double x, double y)
	{
		this.x = x;
		this.y = y;
	}

	public double getX()
	{
		return x;
	}

	public double getY()
	{
		return y;
	}

	public void setSpatialReferenceByRef(ISpatialReference spatialReference)
	{
		this.spatialReference = spatialReference;
	}

	public IEnvelope getEnvelope()
	{
		return new Envelope(x, y, x, y);
	}

	public String toString()
	{
		return x + " " + y;
	}
}
