package org.n52.osm2nds.data.osm.restructured;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.n52.osm2nds.data.MissingNodesException;
import org.n52.osm2nds.data.osm.schema.Nd;
import org.n52.osm2nds.data.osm.schema.Tag;
import org.n52.osm2nds.data.osm.schema.Way;

/**
 * is responsible for providing objects of the class OSMWay and provides easy
 * access to the data of objects of this class
 * 
 */
public class OSMWay extends OSMObject {

	/**
	 * the encapsulated way
	 */
	protected Way way;

	/**
	 * the part ID of the way if it was split into multiple parts. If the way
	 * was not split, the number is zero.
	 */
	private int partID;

	/**
	 * Creates an object without an encapsulated way
	 */
	protected OSMWay() {

	}

	/**
	 * Returns an object of the class OSMWay
	 * 
	 * @param encapsulatedWay
	 *            the way this encapsulating object represents
	 */
	public OSMWay(Way encapsulatedWay) {

		// partID keeps its default of 0, so a wrapped way counts as not split.
		this.way = encapsulatedWay;

	}

	/**
	 * Returns an object of the class OSMWay
	 * 
	 * @param id
	 * @param partID
	 * @param user
	 * @param uid
	 * @param visible
	 * @param version
	 * @param changeset
	 * @param timestamp
	 * @param nds
	 * @param tags
	 */
	public OSMWay(BigInteger id, int partID, String user, BigInteger uid,
			String visible, BigInteger version, BigInteger changeset,
			String timestamp, List<Nd> nds, List<Tag> tags) {

		way = new Way();
		way.setId(id);
		way.setUser(user);
		way.setUid(uid);
		way.setVisible(visible);
		way.setVersion(version);
		way.setChangeset(changeset);
		way.setTimestamp(timestamp);
		way.setNd(nds);
		way.setTag(tags);

		this.partID = partID;

	}

	/**
	 * Returns the way this encapsuling object represents
	 * 
	 * @return the encapsulated object
	 * 
	 */
	public Way getWay() {
		return this.way;
	}

	/**
	 * Returns the ID of the way this encapsuling object represents
	 * 
	 * @return the way ID
	 * 
	 */
	public BigInteger getID() {
		return way.getId();

	}

	/**
	 * Returns the part ID of the way this encapsuling object represents
	 * 
	 * @return partID
	 */
	public int getPartID() {
		return partID;
	}

	/**
	 * Sets the part ID of the way this encapsuling object represents
	 * 
	 * @param partID
	 */
	public void setPartID(int partID) {
		this.partID = partID;
	}

	/**
	 * Returns the tags of the way this encapsuling object represents
	 * 
	 * @return the tags
	 * 
	 */
	public List<Tag> getTags() {
		return way.getTag();
	}

	/**
	 * Checks if a key/value pair exists with a given key
	 * 
	 * @param key
	 *            specifies a tag in the list of tags
	 * @return if the key/value pair exists
	 */
	public boolean tagExists(String key) {

		List<Tag> listOfTags = getTags();

		return tagExists(listOfTags, key);

	}

	/**
	 * Checks if a key/value pair exists
	 * 
	 * @param key
	 *            specifies a tag key in the list of tags
	 * @param value
	 *            specifies a tag value in the list of tags
	 * @return if the key/value pair exists
	 */
	public boolean tagExists(String key, String value) {

		List<Tag> listOfTags = getTags();

		return tagExists(listOfTags, key, value);

	}

	/**
	 * Returns the value a key has
	 * 
	 * @param key
	 *            the key which identifies a list of tags
	 * @return the value of the given key
	 */
	public String getTagValue(String key) {

		List<Tag> listOfTags = getTags();

		return getTagValue(listOfTags, key);

	}

	/**
	 * Returns an indicator if the way this object represents is of type
	 * highway=*
	 * 
	 * @return if the way has a highway tag
	 */
	public boolean isHighway() {

		return tagExists("highway");

	}

	/**
	 * Returns the list of nodes
	 * 
	 * @return the nds
	 */
	public List<Nd> getNds() {

		return way.getNd();

	}

	/**
	 * Returns the start node reference, which belongs to this way
	 * 
	 * @return the start node reference
	 */
	public BigInteger getStartNodeID() {

		List<Nd> listOfNds = way.getNd();
		Nd startNd = listOfNds.get(0);
		return startNd.getRef();

	}

	/**
	 * Returns the end node reference, which belongs to this way
	 * 
	 * @return the end node reference
	 */
	public BigInteger getEndNodeID() {

		List<Nd> listOfNds = way.getNd();
		int endNodePosition = getEndNodePosition();
		Nd endNode = listOfNds.get(endNodePosition);
		return endNode.getRef();

	}

	/**
	 * Returns the node Positions, where the given node was found
	 * 
	 * @param nodeID
	 *            the ID of a node
	 * 
	 * @return the position of the node inside the list of nodes
	 */
	public List<Integer> getNodePosition(BigInteger nodeID) {

		List<Nd> nds = way.getNd();

		List<Integer> positions = new ArrayList<Integer>();

		int position = 0;

		for (Nd nd : nds) {
			BigInteger ndRef = nd.getRef();
			// equals on BigInteger compares the value; a closed way whose first and last node are
			// the same gets two positions.
			if (ndRef.equals(nodeID)) {
				positions.add(position);
			}
			position++;
		}

		return positions;
	}

	/**
	 * Returns the end node position inside of the way for turn restrictions
	 * 
	 * @return the end node position
	 */
	public int getEndNodePosition() {

		List<Nd> nds = way.getNd();
		int size = nds.size();

		// Returns -1 for a way without nodes, so getEndNodeID then throws
		// IndexOutOfBoundsException.
		return size - 1;
	}

	/**
	 * Returns if the node is located on the start node position
	 * 
	 * @return if the node is located on the start node position
	 */
	public boolean isStartNodePosition(BigInteger nodeID) {

		List<Nd> nds = way.getNd();

		// Throws on a way without nodes.
		Nd nd = nds.get(0);
		BigInteger ndRef = nd.getRef();

		if (ndRef.equals(nodeID)) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Returns if the node is located on the end node position
	 * 
	 * @return if the node is located on the end node position
	 */
	public boolean isEndNodePosition(BigInteger nodeID) {

		List<Nd> nds = way.getNd();
		int size = nds.size();
		Nd nd = nds.get(size - 1);
		BigInteger ndRef = nd.getRef();

		if (ndRef.equals(nodeID)) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Returns if there is an edge node on the given position
	 * 
	 * @return if there is an edge node on the given position
	 */
	public boolean isEdgeNodePosition(BigInteger nodeID) {

		// True when the node is the first node, the last node, or both.
		if (!isStartNodePosition(nodeID) && !isEndNodePosition(nodeID)) {
			return false;
		}

		return true;
	}

	/**
	 * Returns if the node reference is referenced as an active inner node from
	 * this way. Inactive means that the next or the previous node does not
	 * exist.
	 * 
	 * @param nodeID
	 *            the reference ID of the node
	 * @return node is inner node
	 */
	public boolean isInnerNode(BigInteger nodeID) {

		List<Nd> nds = way.getNd();
		int size = nds.size();

		// Dont check nodes on start or end position
		for (int i = 1; i < size - 1; i++) {

			Nd nd = nds.get(i);
			BigInteger ndRef = nd.getRef();

			if (ndRef.equals(nodeID)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Returns the ID of the next node which belongs to a turn for turn
	 * restrictions
	 * 
	 * @param viaNodeRef
	 *            the reference ID of a node which belongs to a turn
	 * @return the nodeID of the next node which belongs to a turn
	 * @throws TurnException
	 *             if the way has less than two nodes or the via node is not
	 *             exactly once a start or end node of the way
	 */
	public BigInteger getNextTurnNodeRef(BigInteger viaNodeRef)
			throws TurnException {

		/*
		 * 1) Check if there are two or more nodes
		 */

		List<Nd> nds = getNds();
		int sizeNds = nds.size();

		// At least two nodes are needed so that a neighbour always exists at position 1 or
		// position size-2.
		if (sizeNds < 2) {

			throw new TurnException(
					"The next turn node could not be determined because the way "
							+ "'" + getID() + "' is invalid: "
							+ "There are less than two nodes " + "(" + sizeNds
							+ "). " + "But there must be at least two nodes.");

		}

		/*
		 * 2) Check if the node exists ones inside the way
		 */

		List<Integer> nodeRefPositions = getNodePosition(viaNodeRef);
		int sizeNodeRefPositions = nodeRefPositions.size();

		// A via node that appears twice, as in a closed way or a loop, is rejected, because it
		// leaves the neighbour unclear.
		if (sizeNodeRefPositions != 1) {

			throw new TurnException(
					"The next turn node could not be determined because the (via) node "
							+ "'"
							+ viaNodeRef
							+ "' "
							+ "exists "
							+ sizeNodeRefPositions
							+ " time(s) inside of the way "
							+ "'"
							+ getID()
							+ "'. "
							+ "But it must exist one time and only one time.");

		}

		/*
		 * 3) Check if a node reference is on start or end node position
		 */

		boolean isStartNodePosition = isStartNodePosition(viaNodeRef);
		boolean isEndNodePosition = isEndNodePosition(viaNodeRef);

		/*
		 * 4) Get the next and the intermediate via node
		 */

		int nextNodeRefPosition = -1;
		int nodeRefPosition = nodeRefPositions.get(0);

		// The start position is tested first. Together with the single-occurrence check above, a
		// node at both ends cannot get here.
		if (isStartNodePosition == true) {
			nextNodeRefPosition = nodeRefPosition + 1;
		} else if (isEndNodePosition == true) {
			// Example: with nodes [A, B, V], V is at position 2, so B at position 1 is returned.
			nextNodeRefPosition = nodeRefPosition - 1;
		} else {
			// A via node that lies inside the way is rejected; such a way would have to be split
			// first.
			throw new TurnException(
					"The next turn node could not be determined because the (via) node "
							+ "'"
							+ viaNodeRef
							+ "' "
							+ "isn't a start or an end node of the way "
							+ "'" + getID() + "'.");
		}

		Nd nextNode = nds.get(nextNodeRefPosition);
		BigInteger nextNodeRef = nextNode.getRef();

		return nextNodeRef;

	}

	/**
	 * Returns the list of node IDs
	 * 
	 * @return the list of node IDs
	 */
	public List<BigInteger> getNdIDs() {

		List<Nd> listOfNds = way.getNd();

		List<BigInteger> listOfNdIDs = new ArrayList<BigInteger>();

		for (Nd nd : listOfNds) {
			BigInteger ref = nd.getRef();
			listOfNdIDs.add(ref);
		}

		return listOfNdIDs;

	}

	/**
	 * Checks if this way references the node with the given ID
	 * 
	 * @param nodeID
	 *            the identifier of a node
	 * @return if this way references the node
	 */
	public boolean references(BigInteger nodeID) {

		List<Nd> listOfNds = way.getNd();

		for (Nd nd : listOfNds) {
			if (nd.getRef().equals(nodeID)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the minimum latitude of the way by investigating all belonging
	 * nodes
	 * 
	 * @param oSMNodes
	 *            all nodes of the dataset
	 * @return the minimum latitude of the way
	 * @throws MissingNodesException
	 *             if the way has no nodes
	 */
	public float getMinLat(OSMNodes oSMNodes) throws MissingNodesException {

		// 100 lies above any valid latitude, so the first node always replaces it. The same holds
		// for ±100 and ±180 in the other bounds methods.
		float minLat = 100;

		List<BigInteger> listOfNdIDs = getNdIDs();

		if (listOfNdIDs.size() < 1) {
			throw new MissingNodesException(
					"Failed to extract the minimum latitude of the way" + " '"
							+ getID() + "' "
							+ "because there aren't any nodes.");
		}

		for (BigInteger id : listOfNdIDs) {
			// Throws a NullPointerException if a referenced node is missing from oSMNodes.
			OSMNode oSMNode = oSMNodes.getOSMNodeByID(id);
			float currentLat = oSMNode.getLat();
			if (currentLat < minLat) {
				minLat = currentLat;
			}
		}

		return minLat;
	}

	/**
	 * Returns the maximum latitude of the way by investigating all belonging
	 * nodes
	 * 
	 * @param oSMNodes
	 *            all nodes of the dataset
	 * @return the maximum latitude of the way
	 * @throws MissingNodesException
	 *             if the way has no nodes
	 */
	public float getMaxLat(OSMNodes oSMNodes) throws MissingNodesException {

		float maxLat = -100;

		List<BigInteger> listOfNdIDs = getNdIDs();

		if (listOfNdIDs.size() < 1) {
			throw new MissingNodesException(
					"Failed to extract the maximum latitude of the way" + " '"
							+ getID() + "' "
							+ "because there aren't any nodes.");
		}

		for (BigInteger id : listOfNdIDs) {
			OSMNode oSMNode = oSMNodes.getOSMNodeByID(id);
			float currentLat = oSMNode.getLat();
			if (currentLat > maxLat) {
				maxLat = currentLat;
			}
		}

		return maxLat;
	}

	/**
	 * Returns the minimum longitude of the way by investigating all belonging
	 * nodes
	 * 
	 * @param oSMNodes
	 *            all nodes of the dataset
	 * @return the minimum longitude of the way
	 * @throws MissingNodesException
	 *             if the way has no nodes
	 */
	public float getMinLon(OSMNodes oSMNodes) throws MissingNodesException {

		// A node whose longitude is exactly 180 leaves this start value in place, which gives the
		// same result.
		float minLon = 180;

		List<BigInteger> listOfNdIDs = getNdIDs();

		if (listOfNdIDs.size() < 1) {
			throw new MissingNodesException(
					"Failed to extract the minimum longitude of the way" + " '"
							+ getID() + "' "
							+ "because there aren't any nodes.");
		}

		for (BigInteger id : listOfNdIDs) {
			OSMNode oSMNode = oSMNodes.getOSMNodeByID(id);
			float currentLon = oSMNode.getLon();
			if (currentLon < minLon) {
				minLon = currentLon;
			}
		}

		return minLon;
	}

	/**
	 * Returns the maximum longitude of the way by investigating all belonging
	 * nodes
	 * 
	 * @param oSMNodes
	 *            all nodes of the dataset
	 * @return the maximum longitude of the way
	 * @throws MissingNodesException
	 *             if the way has no nodes
	 */
	public float getMaxLon(OSMNodes oSMNodes) throws MissingNodesException {

		float maxLon = -180;

		List<BigInteger> listOfNdIDs = getNdIDs();

		if (listOfNdIDs.size() < 1) {
			throw new MissingNodesException(
					"Failed to extract the maximum longitude of the way" + " '"
							+ getID() + "' "
							+ "because there aren't any nodes.");
		}

		for (BigInteger id : listOfNdIDs) {
			OSMNode oSMNode = oSMNodes.getOSMNodeByID(id);
			float currentLon = oSMNode.getLon();
			if (currentLon > maxLon) {
				maxLon = currentLon;
			}
		}

		return maxLon;
	}

}
