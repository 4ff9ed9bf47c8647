package org.n52.osm2nds.data.osm.restructured;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.n52.osm2nds.data.globaldata.DataType;
import org.n52.osm2nds.data.globaldata.TurnRole;
import org.n52.osm2nds.data.osm.schema.Nd;
import org.n52.osm2nds.data.osm.schema.Relation;
import org.n52.osm2nds.data.osm.schema.Tag;
import org.n52.osm2nds.data.osm.schema.Way;

/**
 * A TurnOSMWay is a simulated OSM Way like "turn node" in the "turn pass table" 
 * of the NDS model.
 * The from-, via-, and to- node are entries of the way node list.
 * 
 *
 */
public class TurnOSMWay extends OSMWay {

	private BigInteger fromWayID;
	private BigInteger toWayID;
	private String restriction;

	/**
	 * Creates a new simulated OSM way (turn) by reading an OSM way relation
	 * @param oSMRelation The OSM way relation
	 * @param restriction The value of the OSM Tag "restriction"
	 * @param fromNodeID The from-node of the turn
	 * @param viaNodeID The via-node of the turn
	 * @param toNodeID The to-node of the turn
	 * @param fromWayID The from-way of the turn
	 * @param toWayID The to-way of the turn
	 * @throws TurnException if the given relation is not a valid OSM turn restriction
	 */
	public TurnOSMWay(OSMRelation oSMRelation, String restriction, 
			BigInteger fromNodeID, BigInteger viaNodeID, BigInteger toNodeID, 
			BigInteger fromWayID, BigInteger toWayID) throws TurnException {
		// Rejects the relation before any field is set, so no half-built turn way exists.
		if (!oSMRelation.isValidTurnRestriction()) {
			throw new TurnException("The given relation \'" + oSMRelation.getID().toString() 
					+ "\' is not a valid turn restriction.");
		}
		
		// The simulated way copies the relation's ID and metadata, so it shares its ID with the
		// relation.
		Relation relation = oSMRelation.getRelation();
		Way way = new Way();
		BigInteger id = relation.getId();
		way.setId(id);
		String user = relation.getUser();
		way.setUser(user);
		BigInteger uid = relation.getUid();
		way.setUid(uid);
		String visible = relation.getVisible();
		way.setVisible(visible);
		BigInteger version = relation.getVersion();
		way.setVersion(version);
		BigInteger changeset = relation.getChangeset();
		way.setChangeset(changeset);
		String timestamp = relation.getTimestamp();
		way.setTimestamp(timestamp);

		// A non-null argument overrides the relation's own restriction tag value.
		if (restriction != null) {
			// The given restriction should prevail the restriction in the relation tag.
			this.restriction = restriction;
		} else {
			// The restriction in the relation needs to be determined
			this.restriction = oSMRelation.getTagValue("restriction");
		}
		
		/* *****************************************************************
		 * Create a new Way with the three nodes:
		 * -	New way (w/ from-, via- to- node) is very like a turn node of the
		 * 		NDS turn table
		 * -	The simulated OSMWay takes the ID of the relation
		 * *****************************************************************/
		List<Tag> listOfTags = relation.getTag();
		// The relation's tag list is shared, not copied, so tag changes through either object show
		// in both.
		way.setTag(listOfTags);
		// Node order is fixed: index 0 is from, 1 is via, 2 is to; the getters below rely on it.
		List<Nd> listOfNds = new ArrayList<Nd>();
		Nd startNode = new Nd();
		startNode.setRef(fromNodeID);
		listOfNds.add(startNode);
		Nd viaNode = new Nd();
		viaNode.setRef(viaNodeID);
		listOfNds.add(viaNode);
		Nd endNode = new Nd();
		endNode.setRef(toNodeID);
		listOfNds.add(endNode);
		way.setNd(listOfNds);

		this.way = way;

		// A null from-way falls back to the relation's member with role from and type way.
		if (fromWayID == null) {
			this.fromWayID = oSMRelation.getRoleRef(TurnRole.FROM, 
					DataType.WAY);
		} else {
			this.fromWayID = fromWayID;
		}
		
		// A null to-way falls back to the relation's member with role to and type way.
		if (toWayID == null) {
			this.toWayID = oSMRelation.getRoleRef(TurnRole.TO, 
					DataType.WAY);
		} else {
			this.toWayID = toWayID;
		}
	}

	/**
	 * Returns the turn's from-node
	 * @return The from-node ID
	 */
	public BigInteger getFromNodeID() {
		List<Nd> listOfNds = this.getNds();
		// Index 0 holds the from-node as set in the constructor.
		return listOfNds.get(0).getRef();
	}

	/**
	 * Returns the turn's via-node
	 * @return The via-node ID
	 */
	public BigInteger getViaNodeID() {
		List<Nd> listOfNds = this.getNds();
		// Index 1 holds the via-node as set in the constructor.
		return listOfNds.get(1).getRef();
	}

	/**
	 * Returns the turn's to-node
	 * @return The to-node ID
	 */
	public BigInteger getToNodeID() {
		List<Nd> listOfNds = this.getNds();
		// Index 2 holds the to-node as set in the constructor.
		return listOfNds.get(2).getRef();
	}

	/**
	 * Returns the turn's from-way
	 * @return The from-way ID
	 */
	public BigInteger getFromWayID() {
		return fromWayID;
	}

	/**
	 * Returns the turn's to-way
	 * @return The to-way ID
	 */
	public BigInteger getToWayID() {
		return toWayID;
	}
	
	/**
	 * Returns the turn's restriction 
	 * @return The turn's restriction
	 */
	public String getRestrictionValue() {
		return restriction;
	}

}
