/*
 * Creates a network turn feature class named "turns" through the CreateTurnFeatureClass_na
 * geoprocessing tool and fills it with one feature per TurnOSMWay. For each turn it picks the
 * from-way and to-way parts whose neighbour of the via-node equals the from-node or to-node. It
 * then finds their road features by id and partID in the roads class to fill the Edge1 and Edge2
 * columns. The road features must already be searchable there; otherwise MissingPolylineException
 * is thrown. As with roads, the order is construct, then insertDataset calls, then finish once.
 */
package org.n52.osm2nds.data.arcgis.featureclasses;

import com.esri.arcgis.geodatabase.IFeature;
import com.esri.arcgis.geodatabase.IFeatureBuffer;
import com.esri.arcgis.geodatabase.IFeatureClass;
import com.esri.arcgis.geodatabase.IFeatureCursor;
import com.esri.arcgis.geodatabase.IFeatureDataset;
import com.esri.arcgis.geodatabase.IFeatureWorkspace;
import com.esri.arcgis.geodatabase.IFeatureWorkspaceProxy;
import com.esri.arcgis.geodatabase.IQueryFilter;
import com.esri.arcgis.geodatabase.IWorkspace;
import com.esri.arcgis.geodatabase.QueryFilter;
import com.esri.arcgis.geodatabase.esriFieldType;
import com.esri.arcgis.geometry.ISpatialReference;
import com.esri.arcgis.geometry.Polyline;
import com.esri.arcgis.geoprocessing.GeoProcessor;
import com.esri.arcgis.geoprocessing.IGeoProcessor;
import com.esri.arcgis.system.Cleaner;
import com.esri.arcgis.system.IVariantArray;
import com.esri.arcgis.system.VarArray;

import java.io.IOException;
import java.math.BigInteger;
import java.util.List;

import org.n52.osm2nds.data.MissingNodesException;
import org.n52.osm2nds.data.MissingPolylineException;
import org.n52.osm2nds.data.osm.restructured.OSMNodes;
import org.n52.osm2nds.data.osm.restructured.OSMWay;
import org.n52.osm2nds.data.osm.restructured.OSMWays;
import org.n52.osm2nds.data.osm.restructured.TurnException;
import org.n52.osm2nds.data.osm.restructured.TurnOSMWay;
import org.n52.osm2nds.logging.LogMessageInformer;

public class OSMFeatureClassTurns extends OSMFeatureClassPolyline {

	// the short name of the network; name + "_ND" names the network dataset the turns belong to
	private String name;
	private IFeatureDataset featureDataset;
	private ISpatialReference spatialReference;
	/**
	 * Must be the roads class whose features carry the id and partID fields, because insertDataset
	 * searches it with a where clause on those two names.
	 */
	private IFeatureClass featureClass_roads;
	/**
	 * Holds every way part by way ID, used to choose the exact part that touches the via-node.
	 */
	private OSMWays oSMWays;
	private OSMNodes oSMNodes;

	private IFeatureClass featureClass;
	private IFeatureBuffer featureBuffer;
	private IFeatureCursor featureCursor;

	public OSMFeatureClassTurns(LogMessageInformer LOG, String name, IFeatureDataset featureDataset,
			ISpatialReference spatialReference, IFeatureClass featureClass_roads, OSMWays oSMWays, OSMNodes oSMNodes)
			throws IOException {

		super(LOG);
		this.name = name;
		this.featureDataset = featureDataset;
		this.spatialReference = spatialReference;
		this.featureClass_roads = featureClass_roads;
		this.oSMWays = oSMWays;
		this.oSMNodes = oSMNodes;

		this.featureClass = generateRawFeatureClass();
		this.featureBuffer = this.featureClass.createFeatureBuffer();
		this.featureCursor = this.featureClass.IFeatureClass_insert(true);
	}

	/**
	 * Builds the dataset path as workspace path plus "/" plus dataset name, runs the tool there
	 * with overwrite enabled so an existing turns class is replaced, then reopens "turns" by name
	 * and appends seven attribute fields.
	 */
	private IFeatureClass generateRawFeatureClass() throws IOException {

		IWorkspace workspace = this.featureDataset.getWorkspace();
		String workspacePath = workspace.getPathName();

		String featureDatasetName = this.featureDataset.getName();
		String featureDatasetPath = workspacePath + "/" + featureDatasetName;

		IGeoProcessor gp = new GeoProcessor();

		try {
			gp.setEnvironmentValue("Workspace", featureDatasetPath);
			IVariantArray param = new VarArray();
			param.add(featureDatasetPath);
			param.add("turns");
			param.add(2);
			param.add(this.name + "_ND");
			gp.setOverwriteOutput(true);
			gp.execute("CreateTurnFeatureClass_na", param, null);
		} catch (IOException e) {
			// Any tool failure is rethrown with the geoprocessor's messages in front of the
			// original message, keeping the cause.
			throw new IOException(returnMessages(gp) + e.getMessage(), e);
		}

		IFeatureWorkspace featureWorkspace = new IFeatureWorkspaceProxy(workspace);
		IFeatureClass featureClass_turns = featureWorkspace.openFeatureClass("turns");

		featureClass_turns.addField(generateIFieldEdit("restrict", esriFieldType.esriFieldTypeString, 255));
		featureClass_turns.addField(generateIFieldEdit("rel_id", esriFieldType.esriFieldTypeInteger, 8));
		featureClass_turns.addField(generateIFieldEdit("fromnode", esriFieldType.esriFieldTypeDouble, 8));
		featureClass_turns.addField(generateIFieldEdit("vianode", esriFieldType.esriFieldTypeDouble, 8));
		featureClass_turns.addField(generateIFieldEdit("tonode", esriFieldType.esriFieldTypeDouble, 8));
		featureClass_turns.addField(generateIFieldEdit("fromway", esriFieldType.esriFieldTypeInteger, 8));
		featureClass_turns.addField(generateIFieldEdit("toway", esriFieldType.esriFieldTypeInteger, 8));

		return featureClass_turns;

	}

	/**
	 * Joins every geoprocessor message, each followed by a newline and tab; for messages "A" and
	 * "B" the result is "A\n\tB\n\t", and with none it is the empty string.
	 */
	private String returnMessages(IGeoProcessor gp) throws IOException {

		String messages = "";

		if (gp.getMessageCount() > 0) {
			for (int i = 0; i < gp.getMessageCount(); i++) {
				messages += gp.getMessage(i) + "\n\t";
			}
		}

		return messages;
	}

	/**
	 * Missing nodes only log and skip the turn, while an unmatched way part throws
	 * RuntimeException and a missing road feature throws MissingPolylineException; in both
	 * throwing cases nothing is inserted.
	 */
	public void insertDataset(TurnOSMWay turnOSMWay) throws IOException, MissingPolylineException {

		Polyline polyline = null;
		try {
			polyline = createPolyline(this.spatialReference, turnOSMWay, this.oSMNodes);
		} catch (MissingNodesException e) {
			LOG.error(e.getMessage() + " Therefore this way is ignored.");
			return;
		}
		IFeature feature = (IFeature) this.featureBuffer;

		String restrictFieldValue = turnOSMWay.getRestrictionValue();
		insertFeatureValue(this.featureClass, feature, "restrict", restrictFieldValue);

		int relIdFieldValue = turnOSMWay.getID().intValue();
		insertFeatureValue(this.featureClass, feature, "rel_id", relIdFieldValue);
		BigInteger fromNodeID = turnOSMWay.getFromNodeID();
		// Node IDs are stored in double fields, while the relation and way IDs below are converted
		// to int.
		double fromNodeFieldValue = fromNodeID.doubleValue();
		insertFeatureValue(this.featureClass, feature, "fromnode", fromNodeFieldValue);
		BigInteger viaNodeID = turnOSMWay.getViaNodeID();
		double viaNodeFieldValue = viaNodeID.doubleValue();
		insertFeatureValue(this.featureClass, feature, "vianode", viaNodeFieldValue);
		BigInteger toNodeID = turnOSMWay.getToNodeID();
		double toNodeFieldValue = toNodeID.doubleValue();
		insertFeatureValue(this.featureClass, feature, "tonode", toNodeFieldValue);
		BigInteger fromWayID = turnOSMWay.getFromWayID();
		int fromWayFieldValue = fromWayID.intValue();
		insertFeatureValue(this.featureClass, feature, "fromway", fromWayFieldValue);
		BigInteger toWayID = turnOSMWay.getToWayID();
		int toWayFieldValue = toWayID.intValue();
		insertFeatureValue(this.featureClass, feature, "toway", toWayFieldValue);

		// Both edges of a turn come from the roads class, so the same class ID fills Edge1FCID and
		// Edge2FCID.
		int featureClassID_roads = this.featureClass_roads.getFeatureClassID();

		// Calculate value for Edge1FID, Edge1FCID, and Edge1Pos

		insertFeatureValue(this.featureClass, feature, "Edge1FCID", featureClassID_roads);

		OSMWay fromWay = null;
		// A way ID may map to several parts; the loop takes the first part whose node next to the
		// via-node is the from-node, skipping parts for which getNextTurnNodeRef throws
		// TurnException.
		List<OSMWay> possibleFromWays = this.oSMWays.getListOfOSMWays(fromWayID, false, true, false);
		for (OSMWay possibleFromWay : possibleFromWays) {
			BigInteger nextTurnNodeRef;
			try {
				nextTurnNodeRef = possibleFromWay.getNextTurnNodeRef(viaNodeID);
			} catch (TurnException e) {
				continue;
			}
			if (!nextTurnNodeRef.equals(fromNodeID))
				continue;
			fromWay = possibleFromWay;
			break;
		}
		if (fromWay == null) {
			throw new RuntimeException(
					"Bug: " + "TurnOSMWay '" + relIdFieldValue + "': " + "There isn't any OSMWay with the id="
							+ fromWayFieldValue + " " + "whose node ID (next node ref) next to the via-node '"
							+ viaNodeID + "' " + "is '" + fromNodeID + "' (from-node ID).");
		}

		int fromPartID = fromWay.getPartID();

		// The where clause matches the id and partID attributes written by the roads class; only
		// the first hit is read, and the cursor is released at once.
		IQueryFilter fromQueryFilter = new QueryFilter();
		fromQueryFilter.setWhereClause("id = " + fromWayFieldValue + " AND " + "partID" + " = " + fromPartID);
		IFeatureCursor fromFeatureCursor = this.featureClass_roads.search(fromQueryFilter, false);
		IFeature fromFeature = fromFeatureCursor.nextFeature();
		Cleaner.release(fromFeatureCursor);
		if (fromFeature == null) {
			throw new MissingPolylineException("TurnOSMWay '" + relIdFieldValue + "': " + "The OSMWay with the id="
					+ fromWayFieldValue + " and the partID=" + fromPartID + " " + "has not been converted to a "
					+ "polyline. Therefore this turn restriction is ignored.");
		}

		// The road feature's object ID becomes Edge1FID, tying the turn to that exact polyline.
		int fromObjectID = fromFeature.getOID();
		insertFeatureValue(this.featureClass, feature, "Edge1FID", fromObjectID);

		// Edge1Pos is 0 if the via-node is the start node of the from-way, otherwise 1
		int edge1Pos = 1;
		// Example: if the via-node is the first node of the from-way part, edge1Pos becomes 0 and
		// Edge1End "N"; otherwise 1 and "Y".
		if (fromWay.isStartNodePosition(viaNodeID))
			edge1Pos = 0;
		insertFeatureValue(this.featureClass, feature, "Edge1Pos", edge1Pos);

		// Edge1End determines the end of the from-way where the turn begins: "N" at its start
		// node, "Y" at its end node
		insertFeatureValue(this.featureClass, feature, "Edge1End", edge1Pos == 0 ? "N" : "Y");

		// Calculate value for Edge2FID, Edge2FCID, and Edge2Pos

		insertFeatureValue(this.featureClass, feature, "Edge2FCID", featureClassID_roads);

		OSMWay toWay = null;
		// The to-way is chosen the same way, matching the node next to the via-node against the
		// to-node.
		List<OSMWay> possibleToWays = this.oSMWays.getListOfOSMWays(toWayID, false, true, false);
		for (OSMWay possibleToWay : possibleToWays) {
			BigInteger nextTurnNodeRef;
			try {
				nextTurnNodeRef = possibleToWay.getNextTurnNodeRef(viaNodeID);
			} catch (TurnException e) {
				continue;
			}
			if (!nextTurnNodeRef.equals(toNodeID))
				continue;
			toWay = possibleToWay;
			break;
		}
		if (toWay == null) {
			throw new RuntimeException("Bug: " + "TurnOSMWay '" + relIdFieldValue + "': " + "There isn't any OSMWay "
					+ "with the id=" + toWayFieldValue + " " + "whose node ID (next node ref) next to the via-node '"
					+ viaNodeID + "' " + "is '" + toNodeID + "' (to-node ID).");
		}

		int toPartID = toWay.getPartID();

		IQueryFilter toQueryFilter = new QueryFilter();
		// Searches the roads class by the to-way's id and partID, mirroring the from-way lookup.
		toQueryFilter.setWhereClause("id = " + toWayFieldValue + " AND " + "partID" + " = " + toPartID);
		IFeatureCursor toFeatureCursor = this.featureClass_roads.search(toQueryFilter, false);
		IFeature toFeature = toFeatureCursor.nextFeature();
		Cleaner.release(toFeatureCursor);
		if (toFeature == null) {
			throw new MissingPolylineException("TurnOSMWay '" + relIdFieldValue + "': " + "The OSMWay with the id="
					+ toWayFieldValue + " and the partID=" + toPartID + " " + "has not been converted to a "
					+ "polyline. Therefore this turn restriction is ignored.");
		}
		int toObjectID = toFeature.getOID();
		insertFeatureValue(this.featureClass, feature, "Edge2FID", toObjectID);

		// Edge2Pos is 0 if the via-node is the start node of the to-way, otherwise 1
		int edge2Pos = 1;
		if (toWay.isStartNodePosition(viaNodeID))
			edge2Pos = 0;
		insertFeatureValue(this.featureClass, feature, "Edge2Pos", edge2Pos);

		// The turn's own polyline is attached last and the filled buffer is inserted as one
		// feature.
		this.featureBuffer.setShapeByRef(polyline);
		this.featureCursor.insertFeature(this.featureBuffer);
	}

	/**
	 * Flushes pending turn inserts and releases the cursor; call it once after the last
	 * insertDataset.
	 */
	public void finish() throws IOException {

		this.featureCursor.flush();
		Cleaner.release(this.featureCursor);

	}
}
