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

import org.n52.osm2nds.data.arcgis.featureclasses.fields.FieldValuePoisKeyValue;
import org.n52.osm2nds.data.arcgis.featureclasses.fields.FieldValuePoisName;
import org.n52.osm2nds.data.arcgis.featureclasses.fields.FieldValuePoisRef;
import org.n52.osm2nds.data.osm.restructured.OSMNode;
import org.n52.osm2nds.logging.LogMessageInformer;

/**
 * Writes OSM nodes that are points of interest into the "pois" point feature class. Create it,
 * call insertDataset per node, then call finish once.
 */
public class OSMFeatureClassPois extends OSMFeatureClass {

	private IFeatureDataset featureDataset;
	private ISpatialReference spatialReference;

	private IFeatureClass featureClass;
	private IFeatureBuffer featureBuffer;
	private IFeatureCursor featureCursor;

	public OSMFeatureClassPois(LogMessageInformer LOG,
							   IFeatureDataset featureDataset,
							   ISpatialReference spatialReference)
			throws IOException {

		super(LOG);
		this.featureDataset = featureDataset;
		this.spatialReference = spatialReference;

		this.featureClass = generateRawFeatureClass();
		this.featureBuffer = this.featureClass.createFeatureBuffer();
		this.featureCursor = this.featureClass.IFeatureClass_insert(true);
	}

	private IFeatureClass generateRawFeatureClass() throws IOException {

		IFieldsEdit fields =
				generateRequiredFields(this.spatialReference, esriGeometryType.esriGeometryPoint);

		fields.addField(generateIFieldEdit("id", esriFieldType.esriFieldTypeInteger, 8));
		fields.addField(generateIFieldEdit("key", esriFieldType.esriFieldTypeString, 255));
		fields.addField(generateIFieldEdit("value", esriFieldType.esriFieldTypeString, 255));
		fields.addField(generateIFieldEdit("name", esriFieldType.esriFieldTypeString, 255));
		fields.addField(generateIFieldEdit("ref", esriFieldType.esriFieldTypeString, 255));

		return this.featureDataset.createFeatureClass("pois", fields, null, null, 1, "Shape", null);
	}

	/**
	 * A node produces a row only if FieldValuePoisKeyValue finds a key for it.
	 */
	public void insertDataset(OSMNode oSMNode) throws IOException {

		FieldValuePoisKeyValue fieldValuePoisKeyValue = new FieldValuePoisKeyValue(oSMNode);
		String keyFieldValue = fieldValuePoisKeyValue.getKeyFieldValue();
		if (keyFieldValue.equals("")) return;

		IFeature feature = (IFeature) this.featureBuffer;

		insertFeatureValue(this.featureClass, feature, "id", oSMNode.getID().intValue());
		insertFeatureValue(this.featureClass, feature, "key", keyFieldValue);
		insertFeatureValue(this.featureClass, feature, "value", fieldValuePoisKeyValue.getValueFieldValue());
		insertFeatureValue(this.featureClass, feature, "name", new FieldValuePoisName(LOG, oSMNode).getValue());
		insertFeatureValue(this.featureClass, feature, "ref", new FieldValuePoisRef(LOG, oSMNode).getValue());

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
