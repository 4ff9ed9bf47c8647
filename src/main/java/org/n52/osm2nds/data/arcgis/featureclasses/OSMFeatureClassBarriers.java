package org.n52.osm2nds.data.arcgis.featureclasses;

import com.esri.arcgis.geodatabase.IFeature;
import com.esri.arcgis.geodatabase.IFeatureBuffer;
import com.esri.arcgis.geodatabase.IFeatureClass;
import com.esri.arcgis.geodatabase.IFeatureCursor;
import com.esri.arcgis.geodatabase.IFeatureDataset;
import com.esri.arcgis.geodatabase.IFieldsEdit;
import com.esri.arcgis.geodatabase.esriFieldType;
import com.esri.arcgis.geometry.ISpatialReference;
import com.esri.arcgis.geometry.esriGeometryType;
import com.esri.arcgis.system.Cleaner;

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
 * the source of the network's Barrier and SlowDown attributes. Create it, call insertDataset per
 * node, then call finish once.
 */
public class OSMFeatureClassBarriers extends OSMFeatureClass {

	private IFeatureDataset featureDataset;
	private ISpatialReference spatialReference;
	private Parameters parameters;

	private IFeatureClass featureClass;
	private IFeatureBuffer featureBuffer;
	private IFeatureCursor featureCursor;

	public OSMFeatureClassBarriers(LogMessageInformer LOG,
								   IFeatureDataset featureDataset,
								   ISpatialReference spatialReference,
								   Parameters parameters)
			throws IOException {

		super(LOG);
		this.featureDataset = featureDataset;
		this.spatialReference = spatialReference;
		this.parameters = parameters;

		this.featureClass = generateRawFeatureClass();
		this.featureBuffer = this.featureClass.createFeatureBuffer();
		this.featureCursor = this.featureClass.IFeatureClass_insert(true);
	}

	private IFeatureClass generateRawFeatureClass() throws IOException {

		IFieldsEdit fields =
				generateRequiredFields(this.spatialReference, esriGeometryType.esriGeometryPoint);

		fields.addField(generateIFieldEdit("id", esriFieldType.esriFieldTypeInteger, 8));
		fields.addField(generateIFieldEdit("barrier", esriFieldType.esriFieldTypeString, 255));
		fields.addField(generateIFieldEdit("traffCalm", esriFieldType.esriFieldTypeString, 255));
		// The network attributes Barrier and SlowDown read these two fields.
		fields.addField(generateIFieldEdit("access", esriFieldType.esriFieldTypeString, 255));
		fields.addField(generateIFieldEdit("slowDown", esriFieldType.esriFieldTypeString, 255));

		return this.featureDataset.createFeatureClass("barriers", fields, null, null, 1, "Shape", null);
	}

	/**
	 * A node produces a row only if its barrier or its traffic_calming value is not "no".
	 */
	public void insertDataset(OSMNode oSMNode) throws IOException {

		String barrierFieldValue = new FieldValueBarriersBarrier(LOG, oSMNode).getValue();
		String traffCalmFieldValue = new FieldValueBarriersTraffCalm(LOG, oSMNode).getValue();
		if (barrierFieldValue.equalsIgnoreCase("no") && traffCalmFieldValue.equalsIgnoreCase("no")) return;

		IFeature feature = (IFeature) this.featureBuffer;

		insertFeatureValue(this.featureClass, feature, "id", oSMNode.getID().intValue());
		insertFeatureValue(this.featureClass, feature, "barrier", barrierFieldValue);
		insertFeatureValue(this.featureClass, feature, "traffCalm", traffCalmFieldValue);
		insertFeatureValue(this.featureClass, feature, "access", new FieldValueBarriersAccess(
				LOG, oSMNode, barrierFieldValue, traffCalmFieldValue, this.parameters).getValue());
		insertFeatureValue(this.featureClass, feature, "slowDown", new FieldValueBarriersSlowDown(
				LOG, oSMNode, barrierFieldValue, traffCalmFieldValue, this.parameters).getValue());

		this.featureBuffer.setShapeByRef(createPoint(this.spatialReference, oSMNode));
		this.featureCursor.insertFeature(this.featureBuffer);
	}

	/**
	 * Flushes the buffered rows and releases the cursor. Call once, after the last insertDataset.
	 */
	public void finish() throws IOException {

		this.featureCursor.flush();
		Cleaner.release(this.featureCursor);
	}
}
