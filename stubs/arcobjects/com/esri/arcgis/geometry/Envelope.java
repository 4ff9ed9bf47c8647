// Stand-in for ArcGIS's Envelope: a rectangle, empty (NaN corners) until something is added to it.
package com.esri.arcgis.geometry;

public class Envelope implements IEnvelope
{
	private double xMin = Double.NaN, yMin = Double.NaN, xMax = Double.NaN, yMax = Double.NaN;

	public Envelope()
	{
	}

	public Envelope(double xMin, double yMin, double xMax, double yMax)
	{
		this.xMin = xMin;
		this.yMin = yMin;
		this.xMax = xMax;
		this.yMax = yMax;
	}

	// Grows this envelope to cover the other one; an empty one takes the other's corners.
	public void union(IEnvelope other)
	{
		// Only this stub's Envelope is accepted here, whereas ArcGIS takes any IEnvelope.
		Envelope envelope = (Envelope) other;
		if (Double.isNaN(envelope.xMin))
		{
			return;
		}
		boolean empty = Double.isNaN(xMin);
		xMin = empty ? envelope.xMin : Math.min(xMin, envelope.xMin);
		yMin = empty ? envelope.yMin : Math.min(yMin, envelope.yMin);
		xMax = empty ? envelope.xMax : Math.max(xMax, envelope.xMax);
		yMax = empty ? envelope.yMax : Math.max(yMax, envelope.yMax);
	}

	public String toString()
	{
		return Double.isNaN(xMin) ? "empty" : xMin + " " + yMin + ", " + xMax + " " + yMax;
	}
}
