/*
 * Reads a node's barrier tag and turns a missing or empty tag into 'no', so the barrier access and
 * slow-down builders always receive a non-empty value.
 */
package org.n52.osm2nds.data.arcgis.featureclasses.fields;

import org.n52.osm2nds.data.osm.restructured.OSMNode;
import org.n52.osm2nds.logging.LogMessageInformer;

public class FieldValueBarriersBarrier extends FieldValue {
	
	private final OSMNode oSMNode;
	
	public FieldValueBarriersBarrier(LogMessageInformer LOG, OSMNode oSMNode) {
		super(LOG);
		this.oSMNode = oSMNode;
	}
	
	public String getValue() {
		String barrier = oSMNode.getTagValue("barrier");
		if(barrier == null || barrier.equalsIgnoreCase("")) {
			barrier = "no";
		}
		return barrier;
	}
	
}
