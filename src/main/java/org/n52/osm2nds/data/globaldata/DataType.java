package org.n52.osm2nds.data.globaldata;

/**
 * Types of a relation's members; toString returns the lower-case text, e.g. "node".
 */
public enum DataType {
	NODE("node"),
	WAY("way");
	
	private String value;
	
	private DataType(String value) {
		this.value = value;
	}
	
	/**
	 * Unlike toString, name() stays "NODE" or "WAY".
	 */
	public String toString() {
		return value;
	}
}
