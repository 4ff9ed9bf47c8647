// Stand-in for ArcGIS's Polyline: keeps the coordinates of the points added, in order.
package com.esri.arcgis.geometry;

import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

public class Polyline implements IGeometry
{
	private final List<double[]> points = new ArrayList<>();
	private ISpatialReference spatialReference;

	// Appends a copy of the point's coordinates; before and after (insert positions) are not used.
	public void addPoint(IPoint point, Object before, Object after)
	{
		points.add(new double[] {point.getX(), point.getY()});
	}

	public void setSpatialReferenceByRef(ISpatialReference spatialReference)
	{
		this.spatialReference = spatialReference;
	}

	public IEnvelope getEnvelope()
	{
		Envelope envelope = new Envelope();
		for (double[] point : points)
		{
			envelope.union(new Envelope(point[0], point[1], point[0], point[1]));
		}
		return envelope;
	}

	public String toString()
	{
		StringJoiner text = new StringJoiner(", ");
		for (double[] point : points)
		{
			text.add(point[0] + " " + point[1]);
		}
		return text.toString();
	}
}
