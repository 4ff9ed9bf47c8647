// Stand-in for ArcGIS's GeographicCoordinateSystem: keeps its code, tolerances, resolutions and domains.
package com.esri.arcgis.geometry;

public class GeographicCoordinateSystem implements ISpatialReference
{
	private final int code;
	private final String name;
	private double xyTolerance, zTolerance, mTolerance;
	private double xyResolution, zResolution, mResolution;
	private double xMin, xMax, yMin, yMax, zMin, zMax, mMin, mMax;

	GeographicCoordinateSystem(int code, String name)
	{
		this.code = code;
		this.name = name;
	}

	// The defaults: a resolution of a billionth of a degree (a thousandth for Z and M), tolerance ten times that.
	public void setDefaultXYResolution()
	{
		xyResolution = 1e-9;
	}

	public void setDefaultZResolution()
	{
		zResolution = 1e-3;
	}

	public void setDefaultMResolution()
	{
		mResolution = 1e-3;
	}

	public void setDefaultXYTolerance()
	{
		xyTolerance = 1e-8;
	}

	public void setDefaultZTolerance()
	{
		zTolerance = 1e-2;
	}

	public void setDefaultMTolerance()
	{
		mTolerance = 1e-2;
	}

	public void setDomain(double xMin, double xMax, double yMin, double yMax)
	{
		this.xMin = xMin;
		this.xMax = xMax;
		this.yMin = yMin;
		this.yMax = yMax;
	}

	public void setZDomain(double zMin, double zMax)
	{
		this.zMin = zMin;
		this.zMax = zMax;
	}

	public void setMDomain(double mMin, double mMax)
	{
		this.mMin = mMin;
		this.mMax = mMax;
	}
}
