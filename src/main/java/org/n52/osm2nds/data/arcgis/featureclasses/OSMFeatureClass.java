package org.n52.osm2nds.data.arcgis.featureclasses;

import com.esri.arcgis.geodatabase.Field;
import com.esri.arcgis.geodatabase.Fields;
import com.esri.arcgis.geodatabase.GeometryDef;
import com.esri.arcgis.geodatabase.IFeature;
import com.esri.arcgis.geodatabase.IFeatureClass;
import com.esri.arcgis.geodatabase.IFieldEdit;
import com.esri.arcgis.geodatabase.IFieldsEdit;
import com.esri.arcgis.geodatabase.IGeometryDefEdit;
import com.esri.arcgis.geodatabase.esriFieldType;
import com.esri.arcgis.geometry.ISpatialReference;
import com.esri.arcgis.geometry.Point;

import java.io.IOException;

import org.n52.osm2nds.data.osm.restructured.OSMNode;
import org.n52.osm2nds.logging.LogMessageInformer;

/**
 * What every feature class of the geodatabase shares: the logger, the required fields and the
 * writing of a field value by the field's name.
 */
public abstract class OSMFeatureClass {

	protected final LogMessageInformer LOG;

	protected OSMFeatureClass(LogMessageInformer LOG) {
		this.LOG = LOG;
	}

	/**
	 * An object ID field and a shape field named "Shape" of the given geometry type in the given
	 * spatial reference.
	 */
	protected IFieldsEdit generateRequiredFields(ISpatialReference spatialReference, int geometryType) throws IOException {

		IFieldsEdit fields = new Fields();
		// OBJECTID comes first and Shape second. Subclasses append their own fields after these
		// two.
		fields.addField(generateIFieldEdit("OBJECTID", esriFieldType.esriFieldTypeOID, 4));

		IGeometryDefEdit geometryDef = new GeometryDef();
		geometryDef.setGeometryType(geometryType);
		geometryDef.setSpatialReferenceByRef(spatialReference);
		// The name "Shape" must match the shape field name given to createFeatureClass, as
		// OSMFeatureClassPoint does.
		IFieldEdit shapeField = generateIFieldEdit("Shape", esriFieldType.esriFieldTypeGeometry, 0);
		shapeField.setGeometryDefByRef(geometryDef);
		fields.addField(shapeField);

		return fields;
	}

	/**
	 * Callers pass 4 for the object ID, 0 for the shape, 8 for a double and 255 for a string
	 * field.
	 */
	protected IFieldEdit generateIFieldEdit(String name, int type, int length) throws IOException {

		IFieldEdit field = new Field();
		field.setName(name);
		field.setType(type);
		field.setLength(length);
		return field;
	}

	/**
	 * Sets the value of the field with the given name; a name the class lacks ends in an
	 * IOException.
	 */
	protected void insertFeatureValue(IFeatureClass featureClass, IFeature feature, String fieldName, Object value) throws IOException {

		// The field is looked up by name on each call, so callers need not know the field order of
		// the class.
		int fieldIndex = featureClass.findField(fieldName);
		feature.setValue(fieldIndex, value);
	}

	/**
	 * The node as a point, x being the longitude and y the latitude.
	 */
	protected Point createPoint(ISpatialReference spatialReference, OSMNode oSMNode) throws IOException {

		Point point = new Point();
		// The coordinates are written unchanged, so the spatial reference must be one in degrees
		// of longitude and latitude.
		point.putCoords(oSMNode.getLon(), oSMNode.getLat());
		point.setSpatialReferenceByRef(spatialReference);
		return point;
	}
}
