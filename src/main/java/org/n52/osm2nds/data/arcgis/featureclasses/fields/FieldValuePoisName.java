/*
 * Returns a node's name tag, turning an absent tag into an empty string; unlike the barrier
 * readers, there is no 'no' placeholder.
 */
package org.n52.osm2nds.data.arcgis.featureclasses.fields;

import org.n52.osm2nds.data.osm.restructured.OSMNode;
import org.n52.osm2nds.logging.LogMessageInformer;

public class FieldValuePoisName extends FieldValue {
	
	private final OSMNode oSMNode;
	
	public FieldValuePoisName(LogMessageInformer LOG, OSMNode oSMNode) {
		super(LOG);
		this.oSMNode = oSMNode;
	}
	
	public String getValue() {
		String name = oSMNode.getTagValue("name");
		if(name == null) {
			name = "";
		}
		return name;
	}
	
}
