/*
 * Picks a point of interest's classifying tag pair from a node. It checks tourism, then highway,
 * then railway, and the first non-empty tag supplies both the key name and its value. The pair is
 * computed once in the constructor and is two empty strings when none of these tags is set.
 */
package org.n52.osm2nds.data.arcgis.featureclasses.fields;

import org.n52.osm2nds.data.osm.restructured.OSMNode;

public class FieldValuePoisKeyValue {
	
	private String keyFieldValue;
	private String valueFieldValue;
	
	private final OSMNode oSMNode;
	
	public FieldValuePoisKeyValue(OSMNode oSMNode) {
		this.oSMNode = oSMNode;
		generateValues();
	}
	
	private void generateValues() {
		String tourism = oSMNode.getTagValue("tourism");
		String highway = oSMNode.getTagValue("highway");
		String railway = oSMNode.getTagValue("railway");
		// Example: a node tagged tourism=viewpoint and highway=bus_stop yields key 'tourism' and
		// value 'viewpoint'.
		if(tourism != null && !tourism.equalsIgnoreCase("")) {
			this.keyFieldValue = "tourism";
			this.valueFieldValue = tourism;
		} else if (highway != null && !highway.equalsIgnoreCase("")) {
			this.keyFieldValue = "highway";
			this.valueFieldValue = highway;
		} else if (railway != null && !railway.equalsIgnoreCase("")) {
			this.keyFieldValue = "railway";
			this.valueFieldValue = railway;
		} else {
			this.keyFieldValue = "";
			this.valueFieldValue = "";
		}
	}
	
	public String getKeyFieldValue() {
		return keyFieldValue;
	}
	
	public String getValueFieldValue() {
		return valueFieldValue;
	}
	
}
