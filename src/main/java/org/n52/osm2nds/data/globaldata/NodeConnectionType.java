package org.n52.osm2nds.data.globaldata;

/**
 * How many ways a node takes part in.
 */
public enum NodeConnectionType {
	/**
	 * After UNKNOWN, the constants run from no way to more than two ways.
	 */
	UNKNOWN,
	ISOLATED_NODE,
	NODE_PART_OF_ONLY_ONE_WAY,
	NODE_CONNECTS_TWO_WAYS,
	NODE_CONNECTS_MORE_THAN_TWO_WAYS
}
