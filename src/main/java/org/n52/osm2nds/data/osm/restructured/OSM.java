package org.n52.osm2nds.data.osm.restructured;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.n52.osm2nds.data.globaldata.ExtendedBoolean;
import org.n52.osm2nds.data.osm.schema.Bounds;
import org.n52.osm2nds.data.osm.schema.Node;
import org.n52.osm2nds.data.osm.schema.Osm;
import org.n52.osm2nds.data.osm.schema.Relation;
import org.n52.osm2nds.data.osm.schema.Way;

/**
 * Wraps an Osm object as separate node, way and relation collections plus the bounds, version and
 * generator it came from.
 */
public class OSM {

	private Bounds bounds;
	private String version;
	private String generator;
	
	private OSMNodes oSMNodes;
	private OSMWays oSMWays;
	private OSMRelations oSMRelations;
	
	private Map<Integer, Integer> nodesPartOfWays = new HashMap<Integer, Integer>();
	
	/**
	 * Initializes a new OSM object with respect to the given OSM object.
	 * No copy is created!!!
	 * 
	 * @param osm
	 */
	public OSM(Osm osm){
		this.bounds = osm.getBounds();
		this.version = osm.getVersion();
		this.generator = osm.getGenerator();
		
		this.oSMNodes = new OSMNodes(osm);
		this.oSMWays = new OSMWays(osm);
		this.oSMRelations = new OSMRelations(osm);
	}
	
	
	/**
	 * Initializes a new OSM object with the given IOSM{Object} elements.
	 * No copy is created!
	 * 
	 * @param bounds
	 * @param version
	 * @param generator
	 * @param oSMNodes
	 * @param oSMWays
	 * @param oSMRelations
	 */
	public OSM(Bounds bounds, String version, String generator, OSMNodes oSMNodes, OSMWays oSMWays, OSMRelations oSMRelations){
		this.bounds = bounds;
		this.version = version;
		this.generator = generator;
		
		this.oSMNodes = oSMNodes;
		this.oSMWays = oSMWays;
		this.oSMRelations = oSMRelations;
	}

	public Bounds getBounds() {
		return bounds;
	}

	public String getVersion() {
		return version;
	}

	public String getGenerator() {
		return generator;
	}
	
	public OSMNodes getOSMNodes(){
		return this.oSMNodes;
	}
	
	public void setOSMNodes(OSMNodes osmNodes){
		this.oSMNodes = osmNodes;
	}
	
	public OSMWays getOSMWays(){
		return this.oSMWays;
	}
	
	public void setOSMWays(OSMWays osmWays){
		this.oSMWays = osmWays;
	}
	
	public OSMRelations getOSMRelations(){
		return this.oSMRelations;
	}
	
	public void setOSMRelations(OSMRelations osmRelations){
		this.oSMRelations = osmRelations;
	}
	
	public Osm getAsOsm(){
		List<Node> listOfNodes = this.oSMNodes.getListOfNodes();
		List<Way> listOfWays = this.oSMWays.getListOfWays();
		List<Relation> listOfRelations = this.oSMRelations.getListOfRelations();
		
		Osm osm = new Osm();
		osm.setBounds(this.bounds);
		osm.setVersion(this.version);
		osm.setGenerator(this.generator);
		
		osm.setNode(listOfNodes);
		osm.setWay(listOfWays);
		osm.setRelation(listOfRelations);
		
		return osm;
	}
	
	/**
	 * Only the node counters are cleared here; way and relation data are left untouched.
	 */
	public void resetStatistics(){
		this.oSMNodes.resetStatistics();

		this.nodesPartOfWays = new HashMap<Integer, Integer>();
	}
	
	/**
	 * Counts, for each node, how many way references point to it. A way that lists one node twice
	 * counts it twice. makeStatistics must run before isJunction or getNodeConnectionType give
	 * anything other than UNKNOWN.
	 */
	public void makeStatistics(){
		/*
		 * reset values
		 */
		resetStatistics();
		
		List<OSMWay> listOfOSMWays = this.oSMWays.getListOfOSMWays();
		
		//just for control
		List<BigInteger> listOfNotFoundOSMNodeIDs = new ArrayList<BigInteger>();
		
		
		for(OSMWay oSMWay : listOfOSMWays){
			List<BigInteger> listOfNodeIDs = oSMWay.getNdIDs();
			
			/*
			 * iterate over nodes of the current way and 
			 * increase the variable partOfWays
			 */
			for(BigInteger id : listOfNodeIDs){
				// This lookup is a linear search, so the whole loop costs about ways times nodes
				// times references per way.
				OSMNode oSMNode = this.oSMNodes.getOSMNodeByID(id);
				
				// IDs with no matching node are collected but never reported or returned.
				if(oSMNode == null){
					/*
					 * if for example a node is not part of the osm file it can
					 * happen that the method getOSMNodeByID returns null
					 */
					listOfNotFoundOSMNodeIDs.add(id);
					
				} else {
					oSMNode.addNumberPartOfWays(1);
				}
			}
		}
		
		/*
		 * Nodes which are part of no way still have the value UNKNOWN
		 * for 'isJunction'. Therefore these nodes must be found.
		 */
		List<OSMNode> listOfOSMNodes = this.oSMNodes.getListOfOSMNodes();
		
		// Adding 0 changes no count; it only moves nodes with no way from UNKNOWN to FALSE, so
		// afterwards every node has TRUE or FALSE.
		for(OSMNode oSMNode : listOfOSMNodes){
			if(oSMNode.isJunction() == ExtendedBoolean.UNKNOWN){
				oSMNode.addNumberPartOfWays(0);
			}
		}
	}
	
	/**
	 * Returns a map from way count to the number of nodes with that count; for example, 627 nodes
	 * in two ways each gives the entry 2 -> 627. The statistics are always rebuilt first, and the
	 * map returned is the one held in this object.
	 */
	public Map<Integer, Integer> summarizeStatistics(boolean print){
		this.makeStatistics();
		
		List<OSMNode> listOfOSMNodes = this.oSMNodes.getListOfOSMNodes();
		
		this.nodesPartOfWays = new HashMap<Integer, Integer>();
		
		for(OSMNode oSMNode : listOfOSMNodes){
			int partOfWays = oSMNode.getPartOfWays();
			
			Integer number = nodesPartOfWays.get(partOfWays);
			
			if(number == null){
				/*
				 * A new entry for the Map<Integer, Integer> must be created.
				 */
				this.nodesPartOfWays.put(partOfWays, 1);
				
			} else {
				/*
				 * An entry fot the Map<Integer, Integer> already exists. Therefore
				 * it must be replaced.
				 */
				number = number + 1;
				this.nodesPartOfWays.put(partOfWays, number);
			}
		}
		
		if(print==true){
			System.out.println("'part of ways' is number of how many times a node takes part in a way.");
			System.out.println("'number' is the number of how often 'part of ways' exists in the current {@link OSM} object}.");
			System.out.println("part of ways = 2 number = 627 means\nthat the OSM file contains 627 nodes where each node is part of 2 ways.");
			System.out.println("The situation that a node can be a member of a way more than one time is ignored.\nTherefore the sum of all 'numbers' can be higher than the number of nodes.");
			
			for (Map.Entry<Integer, Integer> entry : this.nodesPartOfWays.entrySet()) {
				Integer partOfWays = entry.getKey();
				Integer number = entry.getValue();
			    
				System.out.println("part of ways = " + partOfWays + " number = " + number);
			}
		}
		
		return this.nodesPartOfWays;
	}
	
	
	
}
