package org.n52.osm2nds.data.osm.restructured;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.n52.osm2nds.data.globaldata.DataType;
import org.n52.osm2nds.data.globaldata.TurnRole;
import org.n52.osm2nds.data.osm.schema.Member;
import org.n52.osm2nds.data.osm.schema.Nd;
import org.n52.osm2nds.data.osm.schema.Relation;
import org.n52.osm2nds.data.osm.schema.Tag;

/**
 * is responsible for providing objects of the class OSMRelation and
 * provides easy access to the data of objects of this class
 */

public class OSMRelation extends OSMObject {

	/**
	 * a relation object
	 */
	private Relation relation;

	/**
	 * a turn represented by an OSMWay object
	 */
	private OSMWay turnOSMWay;

	/**
	 * a representation of a turn that follows the "no turn" policy (means a
	 * "no_left_turn", "no_right_turn", ... restriction will result in "no
	 * turn")
	 */
	private List<OSMWay> turnRestrictionAsNoTurns;

	/**
	 * Returns an object of the class OSMRelation
	 * 
	 * @param encapsulatedRelation
	 *            the relation this encapsulating object represents
	 */
	public OSMRelation(final Relation encapsulatedRelation) {
		relation = encapsulatedRelation;
		// The turn is built lazily by getTurn; null here marks it as not yet computed.
		turnOSMWay = null;
		// This list is only ever read in getTurnRestrictionAsNoTurns;
		// translateTurnRestrictionsIntoOSMWays assigns turnOSMWay alone, so this field stays null.
		turnRestrictionAsNoTurns = null;
	}

	/**
	 * Returns the relation of objects of the class OSMRelation
	 * 
	 * @return the relation
	 */
	public Relation getRelation() {
		return relation;
	}

	/**
	 * Returns the identifier of the relation this encapsuling object represents
	 * 
	 * @return the identifier
	 */
	public BigInteger getID() {
		return relation.getId();
	}

	/**
	 * Returns the list of tags of this object
	 * 
	 * @return the list of tags
	 */
	public List<Tag> getTags() {
		return relation.getTag();
	}

	/**
	 * Returns if key already exists in the list of tags
	 * 
	 * @param key
	 *            the key which will be checked for its existence
	 * @return the key existence result
	 */
	public boolean tagExists(String key) {

		List<Tag> listOfTags = getTags();

		return tagExists(listOfTags, key);

	}

	/**
	 * Returns if key and value already exists in the list of tags
	 * 
	 * @param key
	 *            the key which will be checked for its existence
	 * @param value
	 *            the value which will be checked for its existence
	 * @return the key and value existence result
	 */
	public boolean tagExists(String key, String value) {

		List<Tag> listOfTags = getTags();

		return tagExists(listOfTags, key, value);

	}

	/**
	 * Returns the Tag object with the given key
	 * 
	 * @param key
	 *            the key of a tag
	 * @return the Tag object with the given key
	 */
	public Tag getTag(String key) {

		List<Tag> listOfTags = getTags();
		for (Tag tag : listOfTags) {
			String currentKey = tag.getK();
			// The key match ignores case, and the first matching tag wins when a key occurs more
			// than once. Returns null when no tag matches.
			if (currentKey.equalsIgnoreCase(key)) {
				return tag;
			}
		}
		return null;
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
	 * Returns an indicator if the relation this object represents is a no turn
	 * 
	 * @return "type=restriction and restriction=no_*"
	 */
	public boolean isNoTurn() {

		// Only the four "no_*" values count here; "only_*" restrictions are turn restrictions but
		// not no turns.
		if (tagExists("type", "restriction")
				&& (tagExists("restriction", "no_left_turn")
						|| tagExists("restriction", "no_right_turn")
						|| tagExists("restriction", "no_straight_on") || tagExists(
							"restriction", "no_u_turn"))) {
			return true;
		}
		return false;
	}

	/**
	 * Returns an indicator if the relation this object represents is a turn
	 * restriction
	 * 
	 * @return "type=restriction and restriction=no_*|only_*"
	 */
	public boolean isTurnRestriction() {

		// The tag values are matched exactly as listed; any other restriction value, for example
		// one with a vehicle suffix, makes the relation not a turn restriction.
		if (tagExists("type", "restriction")
				&& (tagExists("restriction", "no_left_turn")
						|| tagExists("restriction", "no_right_turn")
						|| tagExists("restriction", "no_straight_on")
						|| tagExists("restriction", "no_u_turn")
						|| tagExists("restriction", "only_left_turn")
						|| tagExists("restriction", "only_right_turn") || tagExists(
								"restriction", "only_straight_on"))) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the requirements, which will be evaluated to classify a relation
	 * as a turn restriction
	 * 
	 * @return the requirements
	 */
	public static String getTurnRestrictionRequirements() {
		// This text must be kept in step with the checks in isTurnRestriction, because it is put
		// into the NoTurnException message.
		String requirements = "A relation is a turn restriction if it has a the OSM tag type=restriction and the OSM tag restriction=* whereas * can only be no_left_turn, no_right_turn, no_straight_on, no_u_turn, only_left_turn, only_right_turn or only_straight_on.";
		return requirements;
	}

	/**
	 * Returns an indicator, if a turn restriction is valid or not
	 * 
	 * @return the relation contains exactly one member with role="via" with
	 *         type="node" and encodes the turn at the junction between the
	 *         to-way and the from-way.
	 */
	public boolean isValidTurnRestriction() {

		/*
		 * 1) Check if the relation is a turn restriction, Optimally the
		 * relation has the OSM tag type=restriction and the OSM tag
		 * restriction=* whereas * can only be no_left_turn, no_right_turn,
		 * no_straight_on, no_u_turn, only_left_turn, only_right_turn or
		 * only_straight_on.
		 */
		if (!(isTurnRestriction())) {
			// The checks run in the same order as in translateTurnRestrictionsIntoOSMWays, so this
			// method returns true exactly when the translation gets past its member-count checks.
			// Whether the referenced ways and node exist is not checked here.
			return false;
		}

		/*
		 * 2) Check that the relation contains no member with role="via" and
		 * type="way" <member type="way" ref="view_way1" role="via"/>.
		 */
		int countViaWay = getNumberOfRoles(TurnRole.VIA, DataType.WAY);
		// Any via-way makes the relation invalid, even when a via-node is also present.
		if (countViaWay != 0) {
			return false;
		}

		// Exactly one from-way, via-node and to-way are required; zero or two of any of them fail.
		final int EXPECTED_COUNT = 1;

		/*
		 * 3) Check if the relation contains exactly one member with role="from"
		 * with type="way" <member type="way" ref="view_way_incoming_node"
		 * role="from"/>
		 */
		List<BigInteger> roleRefsFromWay = getRoleRefs(TurnRole.FROM, DataType.WAY);
		int countFromWay = roleRefsFromWay.size();
		if (countFromWay != EXPECTED_COUNT) {
			return false;
		}

		/*
		 * 4) Check if the relation contains exactly one member with role="via"
		 * with type="node" <member type="node" ref="connecting_node"
		 * role="via"/>
		 */
		List<BigInteger> roleRefsViaNode = getRoleRefs(TurnRole.VIA, DataType.NODE);
		int countViaNode = roleRefsViaNode.size();
		if (countViaNode != EXPECTED_COUNT) {
			return false;
		}

		/*
		 * 5) Check if the relation contains exactly one member with role="to"
		 * with type="way" <member type="way" ref="view_outgoing_way"
		 * role="to"/>
		 */
		List<BigInteger> roleRefsToWay = getRoleRefs(TurnRole.TO, DataType.WAY);
		int countToWay = roleRefsToWay.size();
		if (countToWay != EXPECTED_COUNT) {
			return false;
		}

		return true;
	}

	/**
	 * Returns the requirements, which will be evaluated to classify a turn
	 * restriction (relation) as valid or invalid
	 * 
	 * @return the requirements
	 */
	public static String getValidTurnRestrictionRequirements() {
		// This text must be kept in step with the five checks in isValidTurnRestriction.
		String requirements = "A relation is a VALID turn restriction if it follows the following rules: 1) The relation has the OSM tag type=restriction and the OSM tag restriction=* whereas * can only be no_left_turn, no_right_turn, no_straight_on, no_u_turn, only_left_turn, only_right_turn or only_straight_on. 2) The member <member type=\"way\" ref=\"...\" role=\"via\"/> must not exist. 3) The member <member type=\"way\" ref=\"...\" role=\"from\"/> must exist one and only one time. 4) The member <member type=\"node\" ref=\"...\" role=\"via\"/> must exist one and only one time. 5) The member <member type=\"way\" ref=\"...\" role=\"to\"/> must exist one and only one time.";
		return requirements;
	}

	/**
	 * Returns references to a way or node with their specific role
	 * 
	 * @return the list of members of the relation
	 */
	public List<Member> getMembers() {
		List<Member> members = relation.getMember();
		return members;
	}

	/**
	 * Returns an indicator if there is at least one <member
	 * type=\"...\" ref=\"...\" role=\""+turnRole.toString()+"\"/>
	 * 
	 * @return the existence check result
	 */
	@SuppressWarnings("unused")
	private boolean roleExists(TurnRole turnRole) {

		List<Member> members = relation.getMember();

		for (Member member : members) {
			String role = member.getRole();
			// Role comparison ignores case, so "From" and "from" both match.
			if (role.equalsIgnoreCase(turnRole.toString())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns an indicator if there is at least one <member
	 * type=\""+dataType.toString()+"\" ref=\"...\"
	 * role=\""+turnRole.toString()+"\"/>
	 * 
	 * @return the existence check result
	 */
	@SuppressWarnings("unused")
	private boolean roleExists(TurnRole turnRole, DataType dataType) {

		List<Member> members = relation.getMember();

		for (Member member : members) {
			String role = member.getRole();
			String type = member.getType();
			if (role.equalsIgnoreCase(turnRole.toString()) == true
					&& type.equalsIgnoreCase(dataType.toString()) == true) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Returns the number of encoded <member type=\""+dataType.toString()+"\"
	 * ref=\"...\" role=\""+turnRole.toString()+"\"/>
	 * 
	 * @return the number of encoded roles
	 */
	public int getNumberOfRoles(TurnRole turnRole, DataType dataType) {
		// The count counts duplicates: two members with the same ref and role are counted twice.
		int count = 0;
		List<Member> members = relation.getMember();

		for (Member member : members) {
			String role = member.getRole();
			String type = member.getType();
			if (role.equalsIgnoreCase(turnRole.toString()) == true
					&& type.equalsIgnoreCase(dataType.toString()) == true) {
				count++;
			}
		}

		return count;
	}

	/**
	 * Returns the current list of role refs of this object related to the given
	 * role and type
	 * 
	 * @return the references of members of this relation
	 */
	public List<BigInteger> getRoleRefs(TurnRole turnRole, DataType dataType) {

		// A new list is built on every call, so changes to it do not reach the relation. The order
		// follows the member order, and an empty list is returned when no member matches.
		List<BigInteger> roleRefs = new ArrayList<BigInteger>();

		List<Member> members = relation.getMember();

		for (Member member : members) {
			String role = member.getRole();
			String type = member.getType();
			if (role.equalsIgnoreCase(turnRole.toString()) == true
					&& type.equalsIgnoreCase(dataType.toString()) == true) {
				roleRefs.add(member.getRef());
			}
		}

		return roleRefs;

	}

	/**
	 * Returns the reference of the current relation that is related to the
	 * given role and type
	 * 
	 * @return the reference
	 * @throws TurnException
	 *             if the current relation is not a valid turn restriction
	 */
	public BigInteger getRoleRef(TurnRole turnRole, DataType dataType)
			throws TurnException {

		/*
		 * 1) Check if the relation is a valid turn restriction
		 */
		if (!(this.isValidTurnRestriction())) {
			// Validity guarantees one ref only for from-way, via-node and to-way. For any other
			// role and type pair the list can be empty, and get(0) then throws
			// IndexOutOfBoundsException instead of TurnException.
			throw new TurnException(
					"This method can not be used because the current relation "
							+ "'"
							+ this.getID().toString()
							+ "' is not a valid turn restriction.");
		}

		/*
		 * 2) Get the role refs.
		 */
		List<BigInteger> listOfRoleRefs = getRoleRefs(turnRole, dataType);

		/*
		 * 3) Return the reference.
		 */

		return listOfRoleRefs.get(0);
	}

	/**
	 * Returns the turn an object represents as an OSMWay object
	 * 
	 * @param osm
	 *            a set of OSM data from which the required ways and nodes for
	 *            the turn can be obtained
	 * @return the turn represented by an {@link OSMWay} object
	 * @throws NoTurnException
	 *             if the current relation is no turn restriction
	 * @throws TurnException
	 *             if the current relation is not a valid turn restriction
	 */
	public OSMWay getTurn(OSM osm) throws NoTurnException, TurnException {
		// The result is cached only after a successful translation. A failed translation throws
		// and leaves the field null, so the next call tries again.
		if (turnOSMWay == null) {
			translateTurnRestrictionsIntoOSMWays(osm, false);
		}
		return turnOSMWay;
	}

	/**
	 * Returns a representation of a turn that follows the "no turn" policy
	 * (means a "no_left_turn", "no_right_turn", ... restriction will result in
	 * "no turn")
	 * 
	 * @param osm
	 *            a set of OSM data from which the required ways and nodes for
	 *            the turn can be obtained
	 * @return a representation of a turn as a list of {@link OSMWay} objects
	 * @throws NoTurnException
	 *             if the current relation is no turn restriction
	 * @throws TurnException
	 *             if the current relation is not a valid turn restriction
	 */
	public List<OSMWay> getTurnRestrictionAsNoTurns(OSM osm)
			throws NoTurnException, TurnException {
		// The translation never assigns turnRestrictionAsNoTurns, so this always translates again
		// and returns null.
		if (turnRestrictionAsNoTurns == null) {
			translateTurnRestrictionsIntoOSMWays(osm, true);
		}
		return turnRestrictionAsNoTurns;
	}

	/**
	 * Translates a turn restriction relation into one or more ways
	 * 
	 * @param osm
	 *            a set of OSM data from which the required ways and nodes for
	 *            the turn can be obtained
	 * @param asNoTurns
	 *            indicates if the turn restriction should be translated into
	 *            no turns (currently not evaluated)
	 * @throws NoTurnException
	 *             if the current relation is no turn restriction
	 * @throws TurnException
	 *             if the current relation is not a valid turn restriction
	 */
	private void translateTurnRestrictionsIntoOSMWays(OSM osm,
			boolean asNoTurns) throws NoTurnException, TurnException {

		// This prefix is shared by every exception the method throws, so each message names the
		// relation ID.
		String turnExceptionMessage = "The turn restriction "
				+ "'"
				+ relation.getId()
				+ "' could not be translated into one ore more OSMWays";

		/*
		 * 1) Check if the relation is a turn restriction
		 */

		boolean isTurnRestriction = isTurnRestriction();

		// A relation that is not a turn restriction gets NoTurnException. Structural faults
		// further on get TurnException, so callers can tell skipped relations from broken ones.
		if (!isTurnRestriction) {
			String requirements = getTurnRestrictionRequirements();
			throw new NoTurnException(turnExceptionMessage
					+ " "
					+ "because the current relation is not a turn restriction "
					+ "(" + requirements + ").");
		}

		/*
		 * 2) Check if the relation contains no via-way. ( <member
		 * type="way" ref="view_way_incoming_node" role="via"/> exists not at
		 * any time)
		 */

		int countViaWay = getNumberOfRoles(TurnRole.VIA, DataType.WAY);
		if (countViaWay != 0) {
			throw new TurnException(
					turnExceptionMessage
							+ " "
							+ "because there is/are "
							+ countViaWay
							+ " via-way(s) "
							+ "(<member type=\"way\" ref=\"...\" role=\"via\"/>). "
							+ "But the current program allows only turn restrictions without via-ways.");
		}

		final int EXPECTED_COUNT = 1;
		final int POSITION_FIRST_ELEMENT = 0;

		/*
		 * 3) Check if the relation contains exactly one from-way. ( <member
		 * type="way" ref="view_way_incoming_node" role="from"/> exists exactly
		 * one time)
		 */

		List<BigInteger> roleRefsFromWay = getRoleRefs(TurnRole.FROM,
				DataType.WAY);
		int countFromWay = roleRefsFromWay.size();

		if (countFromWay != EXPECTED_COUNT) {
			throw new TurnException(
					turnExceptionMessage
							+ " "
							+ "because there is/are "
							+ countFromWay
							+ " from-way(s) "
							+ "(<member type=\"way\" ref=\"...\" role=\"from\"/>). "
							+ "But the current program allows only turn restrictions with one from-way.");
		}

		BigInteger roleRefFromWay = roleRefsFromWay.get(POSITION_FIRST_ELEMENT);

		/*
		 * 4) Check if the relation contains exactly one via node ( <member
		 * type="node" ref="connecting_node" role="via"/> exists exactly one
		 * time)
		 */

		List<BigInteger> roleRefsViaNode = getRoleRefs(TurnRole.VIA,
				DataType.NODE);
		int countViaNode = roleRefsViaNode.size();

		if (countViaNode != EXPECTED_COUNT) {
			throw new TurnException(
					turnExceptionMessage
							+ " "
							+ "because there is/are "
							+ countViaNode
							+ " via-node(s) "
							+ "(<member type=\"node\" ref=\"...\" role=\"via\"/>). "
							+ "But the current program allows only turn restrictions with one via-node.");
		}

		BigInteger roleRefViaNode = roleRefsViaNode
				.get(POSITION_FIRST_ELEMENT);

		/*
		 * 5) Check if the relation contains exactly one to-way ( <member
		 * type="way" ref="view_way_incoming_node" role="to"/> exists exactly
		 * one time)
		 */

		List<BigInteger> roleRefsToWay = getRoleRefs(TurnRole.TO, DataType.WAY);
		int countToWay = roleRefsToWay.size();
		if (countToWay != EXPECTED_COUNT) {
			throw new TurnException(
					turnExceptionMessage
							+ " "
							+ "because there is/are "
							+ countToWay
							+ " to-way(s) "
							+ "(<member type=\"way\" ref=\"...\" role=\"to\"/>). "
							+ "But the current program allows only turn restrictions with one to-way.");
		}

		BigInteger roleRefToWay = roleRefsToWay.get(POSITION_FIRST_ELEMENT);

		/*
		 * 6) Check if the members can be resolved
		 */
		OSMWays osmWays = osm.getOSMWays();

		// Part ID 0 is passed, so the lookup is made on that part of the way.
		OSMWay fromOSMWay = osmWays.getOSMWayByID(roleRefFromWay, 0);
		if (fromOSMWay == null) {
			throw new TurnException(turnExceptionMessage
					+ " "
					+ "because the from-way "
					+ "'"
					+ roleRefFromWay
					+ "'"
					+ " does not exist.");
		}

		OSMWay toOSMWay = osmWays.getOSMWayByID(roleRefToWay, 0);
		if (toOSMWay == null) {
			throw new TurnException(turnExceptionMessage + " "
					+ "because the to-way " + "'" + roleRefToWay + "'"
					+ " does not exist.");
		}

		OSMNodes oSMNodes = osm.getOSMNodes();

		OSMNode viaOSMNode = oSMNodes.getOSMNodeByID(roleRefViaNode);
		if (viaOSMNode == null) {
			throw new TurnException(turnExceptionMessage + " "
					+ "because the via-node " + "'" + roleRefViaNode + "'"
					+ " does not exist.");
		}

		/*
		 * 7) Check if the node references for the turn can be extracted
		 */

		BigInteger startNodeRefFromOSMWay = null;
		// The via node ref is taken from the relation member, not from the ways.
		// getNextTurnNodeRef below checks that it sits at an end of both the from-way and the
		// to-way.
		BigInteger viaNodeRefFromOSMWay = roleRefViaNode;
		BigInteger endNodeRefToOSMWay = null;

		try {
			startNodeRefFromOSMWay = fromOSMWay
					.getNextTurnNodeRef(roleRefViaNode);
			endNodeRefToOSMWay = toOSMWay.getNextTurnNodeRef(roleRefViaNode);
		} catch (TurnException e) {
			// The cause is folded into the text through its toString, and the original exception
			// is not chained.
			throw new TurnException(turnExceptionMessage + ":\n" + e + "\n");
		}

		// The turn becomes a three-node way, for example ways A-B-V and V-C-D with via V give B,
		// V, C: the neighbour on the from-way, the via node, then the neighbour on the to-way.
		List<Nd> nds = new ArrayList<Nd>();

		// This is the "first" node in the new way which represents the turn.
		Nd startNode = new Nd();
		startNode.setRef(startNodeRefFromOSMWay);
		nds.add(startNode);

		// This is the "second" and "intermediate" node in the new way which
		// represents the turn.
		Nd viaNode = new Nd();
		viaNode.setRef(viaNodeRefFromOSMWay);
		nds.add(viaNode);

		// This is the "last" node in the new way which represents the turn.
		Nd endNode = new Nd();
		endNode.setRef(endNodeRefToOSMWay);
		nds.add(endNode);

		BigInteger id = relation.getId();
		String user = relation.getUser();
		BigInteger uid = relation.getUid();
		String visible = relation.getVisible();
		BigInteger version = relation.getVersion();
		BigInteger changeset = relation.getChangeset();
		String timestamp = relation.getTimestamp();
		List<Tag> tags = relation.getTag();

		// The way reuses the relation's ID, metadata and tag list, so its ID is a relation ID and
		// may clash with a real way ID. Part ID 0 marks it as unsplit.
		this.turnOSMWay = new OSMWay(id, 0,
				user, uid, visible, version, changeset, timestamp, nds, tags);

	}

}
