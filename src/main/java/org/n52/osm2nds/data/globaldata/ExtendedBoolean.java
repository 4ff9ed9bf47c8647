package org.n52.osm2nds.data.globaldata;

/**
 * A boolean that can also be not yet known.
 */
public enum ExtendedBoolean {
	TRUE,
	FALSE,
	/**
	 * Distinct from FALSE, so a switch over this type needs three cases.
	 */
	UNKNOWN
}
