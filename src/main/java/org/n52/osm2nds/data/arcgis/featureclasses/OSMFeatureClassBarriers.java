package org.n52.osm2nds.data.arcgis.featureclasses;

import com.esri.arcgis.geodatabase.IFeatureDataset;
import com.esri.arcgis.geometry.ISpatialReference;

import java.io.IOException;

import org.n52.osm2nds.data.arcgis.featureclasses.fields.FieldValueBarriersAccess;
import org.n52.osm2nds.data.arcgis.featureclasses.fields.FieldValueBarriersBarrier;
import org.n52.osm2nds.data.arcgis.featureclasses.fields.FieldValueBarriersSlowDown;
import org.n52.osm2nds.data.arcgis.featureclasses.fields.FieldValueBarriersTraffCalm;
import org.n52.osm2nds.data.osm.restructured.OSMNode;
import org.n52.osm2nds.logging.LogMessageInformer;
import org.n52.osm2nds.parameters.schema.Parameters;

/**
 * Writes OSM nodes that are barriers or traffic calming into the "barriers" point feature class,
 * the source whose access and slowDown fields the network's Barrier and SlowDown attributes read.
 */
public class OSMFeatureClassBarriers extends OSMFeatureClassPoint {

	private Parameters parameters;

	public OSMFeatureClassBarriers(LogMessageInformer LOG,
								   IFeatureDataset featureDataset,
								   ISpatialReference spatialReference,
								   Parameters parameters)
			throws IOException {

		// These four names must stay in the order in which insertDataset passes its values:
		// barrier, traffCalm, access, slowDown.
		super(LOG, featureDataset, spatialReference, "barriers", "barrier", "traffCalm", "access", "slowDown");
		this.parameters = parameters;
	}

	/**
	 * A node produces a row only if its barrier or its traffic_calming value is not "no".
	 */
	public void insertDataset(OSMNode oSMNode) throws IOException {

		String barrierFieldValue = new FieldValueBarriersBarrier(LOG, oSMNode).getValue();
		String traffCalmFieldValue = new FieldValueBarriersTraffCalm(LOG, oSMNode).getValue();
		// The case is ignored, so "No" also counts. Both values must be "no" to skip, e.g. barrier
		// "no" with traffCalm "bump" still gives a row. Neither value may be null here.
		if (barrierFieldValue.equalsIgnoreCase("no") && traffCalmFieldValue.equalsIgnoreCase("no")) return;

		insertFeature(oSMNode,
				barrierFieldValue,
				traffCalmFieldValue,
				new FieldValueBarriersAccess(
						LOG, oSMNode, barrierFieldValue, traffCalmFieldValue, this.parameters).getValue(),
				new FieldValueBarriersSlowDown(
						LOG, oSMNode, barrierFieldValue, traffCalmFieldValue, this.parameters).getValue());
	}
}
