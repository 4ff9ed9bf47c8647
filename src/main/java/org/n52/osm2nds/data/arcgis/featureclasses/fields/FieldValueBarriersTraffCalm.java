/*
 * Reads a node's traffic_calming tag and returns 'no' when it is missing or empty, giving the
 * barrier access and slow-down builders the non-empty value their constructors require.
 */
package org.n52.osm2nds.data.arcgis.featureclasses.fields;

import org.n52.osm2nds.data.osm.restructured.OSMNode;
import org.n52.osm2nds.logging.LogMessageInformer;

public class FieldValueBarriersTraffCalm extends FieldValue {
	
	private final OSMNode oSMNode;
	
	public FieldValueBarriersTraffCalm(LogMessageInformer LOG, OSMNode oSMNode) {
		super(LOG);
		this.oSMNode = oSMNode;
	}
	
	public String getValue() {
		String traffCalm = oSMNode.getTagValue("traffic_calming");
		if(traffCalm == null || traffCalm.equalsIgnoreCase("")) {
			traffCalm = "no";
		}
		return traffCalm;
	}
	
}
