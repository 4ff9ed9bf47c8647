/*
 * Returns a node's ref tag, or an empty string when the tag is absent, so callers never receive
 * null.
 */
package org.n52.osm2nds.data.arcgis.featureclasses.fields;

import org.n52.osm2nds.data.osm.restructured.OSMNode;
import org.n52.osm2nds.logging.LogMessageInformer;

public class FieldValuePoisRef extends FieldValue {
	
	private final OSMNode oSMNode;
	
	public FieldValuePoisRef(LogMessageInformer LOG, OSMNode oSMNode) {
		super(LOG);
		this.oSMNode = oSMNode;
	}

	public String getValue() {
		String ref = oSMNode.getTagValue("ref");
		if (ref == null) {
			ref = "";
		}
		return ref;
	}
	
}
