package org.n52.osm2nds.data.arcgis.featureclasses;

import com.esri.arcgis.geodatabase.IFeatureDataset;
import com.esri.arcgis.geometry.ISpatialReference;

import java.io.IOException;

import org.n52.osm2nds.data.arcgis.featureclasses.fields.FieldValuePoisKeyValue;
import org.n52.osm2nds.data.arcgis.featureclasses.fields.FieldValuePoisName;
import org.n52.osm2nds.data.arcgis.featureclasses.fields.FieldValuePoisRef;
import org.n52.osm2nds.data.osm.restructured.OSMNode;
import org.n52.osm2nds.logging.LogMessageInformer;

/**
 * Writes OSM nodes that are points of interest into the "pois" point feature class.
 */
public class OSMFeatureClassPois extends OSMFeatureClassPoint {

	public OSMFeatureClassPois(LogMessageInformer LOG,
							   IFeatureDataset featureDataset,
							   ISpatialReference spatialReference)
			throws IOException {

		// These field names must stay in the order in which insertDataset passes its values: key,
		// value, name, ref.
		super(LOG, featureDataset, spatialReference, "pois", "key", "value", "name", "ref");
	}

	/**
	 * A node produces a row only if FieldValuePoisKeyValue finds a key for it.
	 */
	public void insertDataset(OSMNode oSMNode) throws IOException {

		FieldValuePoisKeyValue fieldValuePoisKeyValue = new FieldValuePoisKeyValue(oSMNode);
		String keyFieldValue = fieldValuePoisKeyValue.getKeyFieldValue();
		// An empty key means the node is no point of interest. getKeyFieldValue must not return
		// null here.
		if (keyFieldValue.equals("")) return;

		insertFeature(oSMNode,
				keyFieldValue,
				fieldValuePoisKeyValue.getValueFieldValue(),
				new FieldValuePoisName(LOG, oSMNode).getValue(),
				new FieldValuePoisRef(LOG, oSMNode).getValue());
	}
}
