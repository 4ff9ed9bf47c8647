/*
 * Base of the feature classes whose shape is a polyline. It fixes the geometry type of the
 * required fields and builds a polyline from an OSM way by looking up each node reference in the
 * given OSMNodes.
 */
package org.n52.osm2nds.data.arcgis.featureclasses;

import com.esri.arcgis.geodatabase.IFieldsEdit;
import com.esri.arcgis.geometry.ISpatialReference;
import com.esri.arcgis.geometry.Polyline;
import com.esri.arcgis.geometry.esriGeometryType;

import java.io.IOException;
import java.math.BigInteger;

import org.n52.osm2nds.data.MissingNodesException;
import org.n52.osm2nds.data.osm.restructured.OSMNode;
import org.n52.osm2nds.data.osm.restructured.OSMNodes;
import org.n52.osm2nds.data.osm.restructured.OSMWay;
import org.n52.osm2nds.logging.LogMessageInformer;

/**
 * Base of the feature classes whose features are polylines built from OSM ways.
 */
public abstract class OSMFeatureClassPolyline extends OSMFeatureClass {

	protected OSMFeatureClassPolyline(LogMessageInformer LOG) {
		super(LOG);
	}

	/**
	 * Supplies the polyline geometry type, so subclasses pass only the spatial reference.
	 */
	protected IFieldsEdit generateRequiredFields(ISpatialReference spatialReference) throws IOException {

		return generateRequiredFields(spatialReference, esriGeometryType.esriGeometryPolyline);
	}

	/**
	 * A polyline through the way's nodes in their order.
	 */
	protected Polyline createPolyline(ISpatialReference spatialReference, OSMWay oSMWay, OSMNodes oSMNodes)
			throws IOException, MissingNodesException {

		Polyline polyline = new Polyline();
		polyline.setSpatialReferenceByRef(spatialReference);

		// The vertices follow the way's reference order, so a way with references 1, 2, 3 gives
		// three points. The first unknown reference throws, and no partial polyline is returned.
		for (BigInteger id : oSMWay.getNdIDs()) {
			OSMNode oSMNode = oSMNodes.getOSMNodeByID(id);
			if (oSMNode == null) {
				throw new MissingNodesException("The way '" + oSMWay.getID() + "' refers to the node '" + id
						+ "', which is missing.");
			}
			// The two null arguments add the point at the end of the polyline.
			polyline.addPoint(createPoint(spatialReference, oSMNode), null, null);
		}
		return polyline;
	}
}
