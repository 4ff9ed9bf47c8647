package org.n52.osm2nds.data.osm.restructured;

import java.math.BigInteger;
import java.util.List;

import org.n52.osm2nds.data.globaldata.ExtendedBoolean;
import org.n52.osm2nds.data.globaldata.NodeConnectionType;
import org.n52.osm2nds.data.osm.schema.Node;
import org.n52.osm2nds.data.osm.schema.Tag;

/**
 * Adds the way-count statistics kept by OSM.makeStatistics to a schema Node.
 */
public class OSMNode extends OSMObject {
	
	/*
	 * partOfWays is the number how many ways a node takes part in. A number
	 * higher than 1 characterizes a node as a junction.
	 */
	private int partOfWays;
	
	private ExtendedBoolean isJunction;
	
	private Node node;
	
	public OSMNode(Node node){
		this.node = node;
		
		/*
		 * default value
		 */
		this.isJunction = ExtendedBoolean.UNKNOWN;
	}
	
	public Node getNode(){
		return this.node;
	}
	
	public BigInteger getID(){
		return node.getId();
	}
	
	/**
	 * Coordinates are read straight from the wrapped Node each time.
	 */
	public float getLat(){
		return node.getLat();
	}
	
	public float getLon(){
		return node.getLon();
	}
	
	public List<Tag> getTags(){
		return node.getTag();
	}
	
	public boolean tagExists(String k){
		return tagExists(this.getTags(), k);
	}
	
	public boolean tagExists(String k, String v){
		return tagExists(this.getTags(), k, v);
	}
	
	/**
	 * 
	 * @param k
	 * @return Null if the key does not exist.
	 */
	public String getTagValue(String k){
		return getTagValue(this.getTags(), k);
	}
	
	int getPartOfWays(){
		return partOfWays;
	}
	
	/**
	 * Adds a number of new ways to the field ´partOfWays´. 
	 * After all ways in a {@link OSM} are browsed and all 
	 * number have been added for the corresponding {@link OSMNode} objects 
	 * you have to 'browse' again all {@link OSMNode} objects 
	 * and must call the method ´addNumberPartOfWays(0)´. This makes sure 
	 * that all nodes which are not part of a way receive FALSE
	 * as their ´isJunction´ value.
	 * 
	 * After proceeding as described above you can be sure that
	 * all nodes have a proper field 'isJunction'.
	 * 
	 * 
	 * @param number
	 */
	void addNumberPartOfWays(int number){
		// Counts only increase between resets; a count of 0 or 1 gives FALSE and 2 or more gives
		// TRUE.
		this.partOfWays = this.partOfWays + number;
		
		/*
		 * A node can connect more than two ways and the attribute
		 * ´partOfWays´ will be higher than 1 in these situations.
		 */
		if(this.partOfWays <= 1){
			this.isJunction = ExtendedBoolean.FALSE;
		} else {
			this.isJunction = ExtendedBoolean.TRUE;
		}
		
	}
	
	void resetStatistics(){
		 this.partOfWays = 0;
		 this.isJunction = ExtendedBoolean.UNKNOWN;
	}
	
	public ExtendedBoolean isJunction(){
		return isJunction;
	}
	
	/**
	 * A node that has never been counted gives UNKNOWN even if its count is 0, so that result is
	 * distinct from ISOLATED_NODE.
	 */
	public NodeConnectionType getNodeConnectionType(){
		
		if(this.isJunction == ExtendedBoolean.UNKNOWN){
			return NodeConnectionType.UNKNOWN;
		}
		
		if(this.partOfWays == 0){
			return NodeConnectionType.ISOLATED_NODE;
		}
		
		if(this.partOfWays == 1){
			return NodeConnectionType.NODE_PART_OF_ONLY_ONE_WAY;
		}
		
		if(this.partOfWays == 2){
			return NodeConnectionType.NODE_CONNECTS_TWO_WAYS;
		}

		/*
		 * Only nodes which connect more than two ways will reach this statement.
		 */
		return NodeConnectionType.NODE_CONNECTS_MORE_THAN_TWO_WAYS;
	}
	
}
