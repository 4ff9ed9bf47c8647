package org.n52.osm2nds.data.osm.restructured;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.n52.osm2nds.data.osm.schema.Bounds;
import org.n52.osm2nds.data.osm.schema.Node;
import org.n52.osm2nds.data.osm.schema.Osm;

/**
 * Contains (a List of) OSMNode objects. All Nodes of an OSM-document
 * should be included in this class and thus should be 'visible' in order
 * to refer geographic information from objects to their belonging nodes. 
 *
 */
public class OSMNodes implements IOSMObjects {

	/**
	 * Kept in the order of the source document; all lookups and exports follow this order.
	 */
	private List<OSMNode> listOfOSMNodes;
	
	/**
	 * Converts the element <node> of an {@link Osm} object to {@link OSMNode} objects. 
	 * It should be always tried to keep the order of parts of the 
	 * {@link Osm} object for all nodes in an {@link OSM} object.
	 * 
	 * @param osm OSM object with <Node> elements
	 */
	OSMNodes(Osm osm){
		listOfOSMNodes = new ArrayList<OSMNode>();
		
		List<Node> nodes = osm.getNode();
		
		for(Node node : nodes){
			/*
			 * the order of osm.getNode() must be preserved
			 */
			OSMNode osmNode = new OSMNode(node);
			
			listOfOSMNodes.add(osmNode);
		}
	}
	
	/**
	 * Uses the given list directly, so later changes to that list show up here.
	 */
	public OSMNodes(List<OSMNode> listOfOSMNodes){
		this.listOfOSMNodes = listOfOSMNodes;
	}
	
	public List<OSMNode> getListOfOSMNodes(){
		return listOfOSMNodes;
	}
	
	
	/**
	 * Builds a new list, but the Node elements are the same objects that are wrapped, not copies.
	 */
	public List<Node> getListOfNodes(){
		List<Node> listOfNodes = new ArrayList<Node>();
		
		for(OSMNode oSMNode : listOfOSMNodes){
			Node node = oSMNode.getNode();
			/*
			 * the order of this.listOfOSMNodes must be preserved
			 */
			listOfNodes.add(node);
		}
		
		return listOfNodes;
	}
	
	@Override
	public List<BigInteger> getIDs(){
		List<BigInteger> nodeIDs = new ArrayList<BigInteger>();
		
		for(OSMNode osmNode : this.listOfOSMNodes){
			BigInteger id = osmNode.getID();
			/*
			 * the order must be preserved
			 */
			nodeIDs.add(id);
		}
		
		return nodeIDs;
	}
	
	/**
	 * Returns the first node with an equal ID, or null if none matches; when IDs repeat, later
	 * nodes are never found.
	 */
	public OSMNode getOSMNodeByID(BigInteger id){
		Iterator<OSMNode> iterator = this.listOfOSMNodes.iterator();
		
		while(iterator.hasNext()){
			OSMNode oSMNode = iterator.next();
			
			BigInteger oSMNodeID = oSMNode.getID();
			
			if(oSMNodeID.equals(id)){
				return oSMNode;
			}
		}
		return null;
	}
	
	void resetStatistics(){
		for(OSMNode oSMNode : this.listOfOSMNodes){
			oSMNode.resetStatistics();
		}
	}
	
	/**
	 * The first node sets all four limits, so negative coordinates are handled correctly. An empty
	 * list gives bounds of 0,0,0,0.
	 */
	public Bounds getRealBounds(){
		float minLat = 0.0F;
		float maxLat = 0.0F;
		float minLon = 0.0F;
		float maxLon = 0.0F;
		
		for(int i = 0; i < this.listOfOSMNodes.size(); i++){
			OSMNode oSMNode = this.listOfOSMNodes.get(i);
			
			float currentLat = oSMNode.getLat();
			float currentLon = oSMNode.getLon();
			
			if(i == 0){
				minLat = currentLat;
				maxLat = currentLat;
				minLon = currentLon;
				maxLon = currentLon;
			} else {
				minLat = getMinimum(minLat, currentLat);
				maxLat = getMaximum(maxLat, currentLat);
				minLon = getMinimum(minLon, currentLon);
				maxLon = getMaximum(maxLon, currentLon);
			}
		}
		
		Bounds bounds = new Bounds();
		bounds.setMinlat(minLat);
		bounds.setMaxlat(maxLat);
		bounds.setMinlon(minLon);
		bounds.setMaxlon(maxLon);
		
		return bounds;
	}
	
	private float getMinimum(float f1, float f2){
		if(f1 < f2){
			return f1;
		} else {
			return f2;
		}
	}
	
	private float getMaximum(float f1, float f2){
		if(f1 > f2){
			return f1;
		} else {
			return f2;
		}
	}
}
