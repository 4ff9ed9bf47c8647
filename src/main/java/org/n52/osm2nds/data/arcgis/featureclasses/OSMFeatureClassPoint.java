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

import org.n52.osm2nds.data.osm.restructured.OSMNode;
import org.n52.osm2nds.logging.LogMessageInformer;

/**
 * Base of the point feature classes built from OSM nodes: an "id" field and the given string
 * fields. One instance covers one dataset: create it, insert the fitting nodes, then call finish
 * once.
 */
public abstract class OSMFeatureClassPoint extends OSMFeatureClass {

	private ISpatialReference spatialReference;
	private String[] fieldNames;

	private IFeatureClass featureClass;
	private IFeatureBuffer featureBuffer;
	private IFeatureCursor featureCursor;

	protected OSMFeatureClassPoint(LogMessageInformer LOG,
								   IFeatureDataset featureDataset,
								   ISpatialReference spatialReference,
								   String name,
								   String... fieldNames)
			throws IOException {

		super(LOG);
		this.spatialReference = spatialReference;
		this.fieldNames = fieldNames;

		IFieldsEdit fields =
				generateRequiredFields(spatialReference, esriGeometryType.esriGeometryPoint);
		// The node's BigInteger ID is stored as a double, so IDs above 2^53 (9007199254740992)
		// lose precision.
		fields.addField(generateIFieldEdit("id", esriFieldType.esriFieldTypeDouble, 8));
		for (String fieldName : fieldNames) {
			// insertFeature writes the values in this same order.
			fields.addField(generateIFieldEdit(fieldName, esriFieldType.esriFieldTypeString, 255));
		}
		// "Shape" names the shape field made in generateRequiredFields, and the two names must
		// agree.
		this.featureClass = featureDataset.createFeatureClass(name, fields, null, null, 1, "Shape", null);

		this.featureBuffer = this.featureClass.createFeatureBuffer();
		// One buffer and one buffered insert cursor serve every insert. Rows may stay in the
		// buffer until finish flushes them.
		this.featureCursor = this.featureClass.IFeatureClass_insert(true);
	}

	/**
	 * Inserts the node as a point with the given values, in the order of the field names.
	 */
	protected void insertFeature(OSMNode oSMNode, String... values) throws IOException {

		// The same buffer is reused for every node. Each call overwrites id, every named field and
		// the shape, so no value carries over.
		IFeature feature = (IFeature) this.featureBuffer;

		insertFeatureValue(this.featureClass, feature, "id", oSMNode.getID().doubleValue());
		// values needs one entry per field name. Fewer throw ArrayIndexOutOfBoundsException, and
		// extra entries are ignored.
		for (int i = 0; i < this.fieldNames.length; i++) {
			insertFeatureValue(this.featureClass, feature, this.fieldNames[i], values[i]);
		}

		this.featureBuffer.setShapeByRef(createPoint(this.spatialReference, oSMNode));
		this.featureCursor.insertFeature(this.featureBuffer);
	}

	/**
	 * Flushes the buffered rows and releases the cursor. Call once, after the last insert.
	 */
	public void finish() throws IOException {

		// Without this flush, rows still held in the buffer could be lost when the cursor is
		// released.
		this.featureCursor.flush();
		Cleaner.release(this.featureCursor);
	}
}
