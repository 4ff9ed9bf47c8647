/*
 * Builds a polyline feature class named "roads" inside the given feature dataset and writes OSM
 * highway ways into it as features. The constructor creates the class with a fixed attribute
 * schema, then opens one reusable feature buffer and one buffered insert cursor on it.
 * insertDataset fills that buffer for each way and hands it to the cursor, and finish flushes and
 * releases the cursor, so the calls must run in that order: construct, any number of insertDataset
 * calls, then finish once. getFeatureClass exposes the class, whose id and partID attributes let
 * other code, such as the turns class, look up the feature for a way part.
 */
package org.n52.osm2nds.data.arcgis.featureclasses;

import com.esri.arcgis.geodatabase.IFeature;
import com.esri.arcgis.geodatabase.IFeatureBuffer;
import com.esri.arcgis.geodatabase.IFeatureClass;
import com.esri.arcgis.geodatabase.IFeatureCursor;
import com.esri.arcgis.geodatabase.IFeatureDataset;
import com.esri.arcgis.geodatabase.IFieldsEdit;
import com.esri.arcgis.geodatabase.esriFieldType;
import com.esri.arcgis.geometry.ISpatialReference;
import com.esri.arcgis.geometry.Polyline;
import com.esri.arcgis.system.Cleaner;

import java.io.IOException;

import org.n52.osm2nds.data.MissingNodesException;
import org.n52.osm2nds.data.arcgis.featureclasses.fields.FieldValueRoadsAccess;
import org.n52.osm2nds.data.arcgis.featureclasses.fields.FieldValueRoadsAvspeed;
import org.n52.osm2nds.data.arcgis.featureclasses.fields.FieldValueRoadsHighwayConstructProposed;
import org.n52.osm2nds.data.arcgis.featureclasses.fields.FieldValueRoadsMaxheight;
import org.n52.osm2nds.data.arcgis.featureclasses.fields.FieldValueRoadsMaxspeed;
import org.n52.osm2nds.data.arcgis.featureclasses.fields.FieldValueRoadsMaxweight;
import org.n52.osm2nds.data.arcgis.featureclasses.fields.FieldValueRoadsMaxwidth;
import org.n52.osm2nds.data.arcgis.featureclasses.fields.FieldValueRoadsName;
import org.n52.osm2nds.data.arcgis.featureclasses.fields.FieldValueRoadsOneway;
import org.n52.osm2nds.data.arcgis.featureclasses.fields.FieldValueRoadsRef;
import org.n52.osm2nds.data.arcgis.featureclasses.fields.FieldValueRoadsSmoothness;
import org.n52.osm2nds.data.arcgis.featureclasses.fields.FieldValueRoadsSurface;
import org.n52.osm2nds.data.arcgis.featureclasses.fields.FieldValueRoadsTracktype;
import org.n52.osm2nds.data.arcgis.featureclasses.fields.FieldValueRoadsTraffCalmSlowDown;
import org.n52.osm2nds.data.osm.restructured.OSMNodes;
import org.n52.osm2nds.data.osm.restructured.OSMWay;
import org.n52.osm2nds.logging.LogMessageInformer;
import org.n52.osm2nds.parameters.schema.Parameters;

public class OSMFeatureClassRoads extends OSMFeatureClassPolyline {

	/**
	 * The dataset, spatial reference, node store and parameters are kept for the whole insert run:
	 * geometry is built from oSMNodes, and parameters are passed to the attribute calculators that
	 * take them.
	 */
	private IFeatureDataset featureDataset;
	private ISpatialReference spatialReference;
	private OSMNodes oSMNodes;
	private Parameters parameters;
	
	private IFeatureClass featureClass;
	private IFeatureBuffer featureBuffer;
	/**
	 * The insert cursor is opened with buffering, so inserted features may be held in memory until
	 * finish flushes the cursor.
	 */
	private IFeatureCursor featureCursor;

	public OSMFeatureClassRoads(LogMessageInformer LOG,
								IFeatureDataset featureDataset,
								ISpatialReference spatialReference,
								OSMNodes oSMNodes,
								Parameters parameters)
			throws IOException {

		super(LOG);
		this.featureDataset = featureDataset;
		this.spatialReference = spatialReference;
		this.oSMNodes = oSMNodes;
		this.parameters = parameters;

		// The class must exist before the buffer and cursor can be created from it, which fixes
		// the order of these three assignments.
		this.featureClass = generateRawFeatureClass();
		this.featureBuffer = this.featureClass.createFeatureBuffer();
		this.featureCursor = this.featureClass
				.IFeatureClass_insert(true);
	}

	/**
	 * Starts from the required fields the superclass derives from the spatial reference and
	 * appends 19 attribute fields. Each field name here must match a name passed to
	 * insertFeatureValue in insertDataset, and the text/double types must match the value types
	 * written there.
	 */
	private IFeatureClass generateRawFeatureClass() throws IOException {

			IFieldsEdit fields =
					generateRequiredFields(this.spatialReference);
			
			fields.addField(generateIFieldEdit("id", esriFieldType.esriFieldTypeInteger, 8));
			fields.addField(generateIFieldEdit("partID", esriFieldType.esriFieldTypeInteger, 8));
			fields.addField(generateIFieldEdit("highway", esriFieldType.esriFieldTypeString, 255));
			fields.addField(generateIFieldEdit("name", esriFieldType.esriFieldTypeString, 255));
			fields.addField(generateIFieldEdit("ref", esriFieldType.esriFieldTypeString, 255));
			fields.addField(generateIFieldEdit("access", esriFieldType.esriFieldTypeString, 255));
			fields.addField(generateIFieldEdit("oneway", esriFieldType.esriFieldTypeString, 255));
			fields.addField(generateIFieldEdit("maxheight", esriFieldType.esriFieldTypeDouble, 8));
			fields.addField(generateIFieldEdit("maxwidth", esriFieldType.esriFieldTypeDouble, 8));
			fields.addField(generateIFieldEdit("maxweight", esriFieldType.esriFieldTypeDouble, 8));
			fields.addField(generateIFieldEdit("maxspeed", esriFieldType.esriFieldTypeDouble, 8));
			fields.addField(generateIFieldEdit("avspeed", esriFieldType.esriFieldTypeDouble, 8));	
			fields.addField(generateIFieldEdit("construct", esriFieldType.esriFieldTypeString, 255));
			fields.addField(generateIFieldEdit("proposed", esriFieldType.esriFieldTypeString, 255));
			fields.addField(generateIFieldEdit("tracktype", esriFieldType.esriFieldTypeString, 255));
			fields.addField(generateIFieldEdit("surface", esriFieldType.esriFieldTypeString, 255));
			fields.addField(generateIFieldEdit("smoothness", esriFieldType.esriFieldTypeString, 255));
			fields.addField(generateIFieldEdit("traffCalm", esriFieldType.esriFieldTypeString, 255));
			fields.addField(generateIFieldEdit("slowDown", esriFieldType.esriFieldTypeString, 255));

			
			int featureType = 1;
			IFeatureClass featureClass_road =
					this.featureDataset.createFeatureClass("roads", fields, null,
														   null, featureType,
														   "Shape", null);
		
			return featureClass_road;
			
	}

	/**
	 * Turns one way into one feature: geometry first, then every attribute, then the shape, then
	 * the insert. A way that is not a highway returns at once and writes nothing.
	 */
	public void insertDataset(OSMWay oSMWay) throws IOException {

		// Only insert roads and discard other ways
		
		if (!oSMWay.isHighway()) return;
		
		// If the way references nodes that oSMNodes cannot supply, the error is logged and the way
		// is skipped before the shared buffer is touched.
		Polyline polyline = null;
		try {
			polyline = createPolyline(this.spatialReference, oSMWay,
					this.oSMNodes);
		} catch (MissingNodesException e) {
			LOG.error(e.getMessage() + " Therefore this way is ignored.");
			return;
		}
		// The single buffer is reused for every way; no stale value carries over because each of
		// the 19 attribute fields is assigned again on every call that gets past the polyline
		// step.
		IFeature feature = (IFeature) this.featureBuffer;

		int idFieldValue = oSMWay.getID().intValue();
		insertFeatureValue(this.featureClass, feature, "id", idFieldValue);
		// A way may be stored as several parts, so id and partID together identify one feature;
		// the turns class searches on exactly this pair.
		int partIDFieldValue = oSMWay.getPartID();
		insertFeatureValue(this.featureClass, feature, "partID", partIDFieldValue);
		
	
		// One calculator yields three related fields (highway, construct and proposed), so it is
		// built once and read three times.
		FieldValueRoadsHighwayConstructProposed fieldValueRoadsHighwayConstructProposed =
				new FieldValueRoadsHighwayConstructProposed(LOG, oSMWay);
		
		// The highway value is computed before the other attributes because the access, oneway,
		// maxspeed and avspeed calculators take it as an input.
		String highwayFieldValue =
				fieldValueRoadsHighwayConstructProposed.getHighwayFieldValue();
		insertFeatureValue(this.featureClass, feature, "highway", highwayFieldValue);

		String constructFieldValue =
				fieldValueRoadsHighwayConstructProposed.getConstructFieldValue();
		insertFeatureValue(this.featureClass, feature,
						   "construct", constructFieldValue);

		String proposedFieldValue =
				fieldValueRoadsHighwayConstructProposed.getProposedFieldValue();
		insertFeatureValue(this.featureClass, feature,
						   "proposed", proposedFieldValue);

		
		FieldValueRoadsName fieldValueRoadsName =
				new FieldValueRoadsName(LOG, oSMWay);
		String nameFieldValue = fieldValueRoadsName.getValue();
		insertFeatureValue(this.featureClass, feature, "name", nameFieldValue);
		
		FieldValueRoadsRef fieldValueRoadsRef =
				new FieldValueRoadsRef(LOG, oSMWay);
		String refFieldValue = fieldValueRoadsRef.getValue();
		insertFeatureValue(this.featureClass, feature, "ref", refFieldValue);
	
		// Access and oneway depend on both the highway value and the run parameters, so a change
		// to either field's rules may need both inputs.
		FieldValueRoadsAccess fieldValueRoadsAccess =
				new FieldValueRoadsAccess(LOG, oSMWay,
										  highwayFieldValue, this.parameters);
		String accessFieldValue = fieldValueRoadsAccess.getValue();
		insertFeatureValue(this.featureClass, feature, "access", accessFieldValue);

		FieldValueRoadsOneway fieldValueRoadsOneway =
				new FieldValueRoadsOneway(LOG, oSMWay,
										  highwayFieldValue, this.parameters);
		String onewayFieldValue = fieldValueRoadsOneway.getValue();
		insertFeatureValue(this.featureClass, feature, "oneway", onewayFieldValue);
		
		// The size and weight limits are numeric (Double) values computed with the parameters and
		// written to the double fields declared in the schema.
		FieldValueRoadsMaxheight fieldValueRoadsMaxheight =
				new FieldValueRoadsMaxheight(LOG, oSMWay, parameters);
		Double maxheightFieldValue =
				fieldValueRoadsMaxheight.getValue();
		insertFeatureValue(this.featureClass, feature,
						   "maxheight", maxheightFieldValue);

		FieldValueRoadsMaxwidth fieldValueRoadsMaxwidth =
				new FieldValueRoadsMaxwidth(LOG, oSMWay, parameters);
		Double maxwidthFieldValue =
				fieldValueRoadsMaxwidth.getValue();
		insertFeatureValue(this.featureClass, feature,
						   "maxwidth", maxwidthFieldValue);

		FieldValueRoadsMaxweight fieldValueRoadsMaxweight =
				new FieldValueRoadsMaxweight(LOG, oSMWay, parameters);
		Double maxweightFieldValue =
				fieldValueRoadsMaxweight.getValue();
		insertFeatureValue(this.featureClass, feature,
						   "maxweight", maxweightFieldValue);

		// Maxspeed and avspeed additionally receive the highway value, so their result can depend
		// on the road class.
		FieldValueRoadsMaxspeed fieldValueRoadsMaxspeed =
				new FieldValueRoadsMaxspeed(LOG, oSMWay, highwayFieldValue, parameters);
		Double maxspeedFieldValue =
				fieldValueRoadsMaxspeed.getValue();
		insertFeatureValue(this.featureClass, feature,
						   "maxspeed", maxspeedFieldValue);

		FieldValueRoadsAvspeed fieldValueRoadsAvspeed =
				new FieldValueRoadsAvspeed(LOG, oSMWay, highwayFieldValue, parameters);
		Double avspeedFieldValue =
				fieldValueRoadsAvspeed.getValue();
		insertFeatureValue(this.featureClass, feature,
						   "avspeed", avspeedFieldValue);

		// This calculator is created here, but its two values are written only after smoothness;
		// the order of insertFeatureValue calls within one feature does not change the result.
		FieldValueRoadsTraffCalmSlowDown fieldValueRoadsTraffCalmSlowDown =
				new FieldValueRoadsTraffCalmSlowDown(oSMWay);
		
		FieldValueRoadsTracktype fieldValueRoadsTracktype =
				new FieldValueRoadsTracktype(LOG, oSMWay);
		String tracktypeFieldValue = fieldValueRoadsTracktype.getValue();
		insertFeatureValue(this.featureClass, feature,
						   "tracktype", tracktypeFieldValue);

		FieldValueRoadsSurface fieldValueRoadsSurface =
				new FieldValueRoadsSurface(LOG, oSMWay);
		String surfaceFieldValue = fieldValueRoadsSurface.getValue();
		insertFeatureValue(this.featureClass, feature,
						   "surface", surfaceFieldValue);

		FieldValueRoadsSmoothness fieldValueRoadsSmoothness =
				new FieldValueRoadsSmoothness(LOG, oSMWay);
		String smoothnessFieldValue = fieldValueRoadsSmoothness.getValue();
		insertFeatureValue(this.featureClass, feature,
						   "smoothness", smoothnessFieldValue);

		String traffCalmFieldValue =
				fieldValueRoadsTraffCalmSlowDown.getTraffCalmFieldValue();
		insertFeatureValue(this.featureClass, feature,
						   "traffCalm", traffCalmFieldValue);
		
		String slowDownFieldValue =
				fieldValueRoadsTraffCalmSlowDown.getSlowDownFieldValue();
		insertFeatureValue(this.featureClass, feature,
						   "slowDown", slowDownFieldValue);
				
		// The shape is set by reference only after all attributes, and the buffer is then handed
		// to the cursor as one new feature.
		this.featureBuffer.setShapeByRef(polyline);
		this.featureCursor.insertFeature(this.featureBuffer);		
	}
	
    /**
     * Flushes buffered inserts to the geodatabase and releases the cursor; no further
     * insertDataset call can succeed afterwards because the cursor is gone.
     */
    public void finish() throws IOException {

		this.featureCursor.flush();
        Cleaner.release(this.featureCursor);

	}

	/**
	 * Returned so the turns class can query road features by id and partID and read the class ID
	 * for its edge references.
	 */
	public IFeatureClass getFeatureClass() {

		return this.featureClass;
	}
}
