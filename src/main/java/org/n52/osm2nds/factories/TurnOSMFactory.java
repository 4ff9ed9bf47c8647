package org.n52.osm2nds.factories;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.n52.osm2nds.data.globaldata.DataType;
import org.n52.osm2nds.data.globaldata.TurnRole;
import org.n52.osm2nds.data.osm.restructured.NoTurnException;
import org.n52.osm2nds.data.osm.restructured.OSM;
import org.n52.osm2nds.data.osm.restructured.OSMNode;
import org.n52.osm2nds.data.osm.restructured.OSMNodes;
import org.n52.osm2nds.data.osm.restructured.OSMRelation;
import org.n52.osm2nds.data.osm.restructured.OSMRelations;
import org.n52.osm2nds.data.osm.restructured.OSMWay;
import org.n52.osm2nds.data.osm.restructured.OSMWays;
import org.n52.osm2nds.data.osm.restructured.TurnException;
import org.n52.osm2nds.data.osm.restructured.TurnOSMWay;
import org.n52.osm2nds.data.osm.schema.Bounds;
import org.n52.osm2nds.data.osm.schema.Nd;
import org.n52.osm2nds.data.osm.schema.Tag;
import org.n52.osm2nds.logging.LogMessageInformer;

public class TurnOSMFactory {

	private final LogMessageInformer LOG;

	private OSM oSM;

	public TurnOSMFactory(LogMessageInformer LOG, OSM oSM) {
		this.LOG = LOG;
		this.oSM = oSM;
	}

	/**
	 * Builds no-turn TurnOSMWays from the turn restriction relations of the OSM. Invalid
	 * relations, or relations whose ways or via node are missing, are logged and skipped. For
	 * restrictions that are not no-turns, to-ways passing through the via node in their interior
	 * are split in place in the OSM ways of this factory's OSM.
	 */
	public List<TurnOSMWay> generateNoTurns() {
		List<TurnOSMWay> listOfValidTurnOSMWays = new ArrayList<TurnOSMWay>();
		String ignoreMessage = "Therefore this turn restriction is ignored.";
		// 1.) search for turns
		// generate turn from original OSM (for all relevant OSMRelations)
		OSMRelations oSMRelations = oSM.getOSMRelations();
		List<OSMRelation> listOfOSMRelations = oSMRelations
				.getListOfOSMRelations();
		boolean validTurnRestrictionRequirementsAlreadyLogged = false;

		// either for all turn restrictions which are valid ...
		for (OSMRelation oSMRelation : listOfOSMRelations) {
			// (return false if not a turn based on its tags)
			if (!oSMRelation.isTurnRestriction())
				continue;
			if (!oSMRelation.isValidTurnRestriction()) {
				LOG.warn("The turn restriction relation '"
						+ oSMRelation.getID().toString() + "' is not valid. "
						+ ignoreMessage);

				// this message tells the user which requirements have to be
				// valid for this; it is logged only once
				if (!validTurnRestrictionRequirementsAlreadyLogged) {
					LOG.info(OSMRelation.getValidTurnRestrictionRequirements());
					validTurnRestrictionRequirementsAlreadyLogged = true;
				}
				continue;
			}
			// 1.a) search for the from-, to-way and the via-node
			// - the from-, via- and to-way represent the OSMWay
			// that will be inserted into the original OSM object
			BigInteger fromWayID_Original = null;
			BigInteger viaNodeID_Original = null;
			BigInteger toWayID_Original = null;
			// A valid turn restriction is taken to have at least one from-way, one via-node and
			// one to-way, so only the first reference of each role is used.
			fromWayID_Original = oSMRelation
					.getRoleRefs(TurnRole.FROM, DataType.WAY).get(0);
			viaNodeID_Original = oSMRelation
					.getRoleRefs(TurnRole.VIA, DataType.NODE).get(0);
			toWayID_Original = oSMRelation
					.getRoleRefs(TurnRole.TO, DataType.WAY).get(0);
			// for getting the connected OSMNodes
			OSMWay fromOSMWay_Original = null;
			OSMNode viaOSMNode_Original = null;
			OSMWay toOSMWay_Original = null;

			// TODO what if already any of these elements are added to the turn
			// OSM
			OSMWays oSMWays = oSM.getOSMWays();
			OSMNodes oSMNodes = oSM.getOSMNodes();
			try {
				// The way lookups use partID 0, so from- and to-ways are looked up by their
				// unsplit ID.
				fromOSMWay_Original = oSMWays.getOSMWayByID(fromWayID_Original,
						0);
				if (fromOSMWay_Original == null) {
					throw new TurnException("the from-way '" + fromWayID_Original
							+ "' does not exist.");
				}
				viaOSMNode_Original = oSMNodes
						.getOSMNodeByID(viaNodeID_Original);
				if (viaOSMNode_Original == null) {
					throw new TurnException("the via-node '"
							+ viaNodeID_Original + "' does not exist.");
				}
				toOSMWay_Original = oSMWays.getOSMWayByID(toWayID_Original, 0);
				if (toOSMWay_Original == null) {
					throw new TurnException("the to-way '" + toWayID_Original
							+ "' does not exist.");
				}
			} catch (TurnException e) {
				LOG.warn("The turn restriction '" + oSMRelation.getID().toString() + "' can not be created "
						+ "because " + e.getMessage() + " " + ignoreMessage);
				continue;
			}
			
			// 1.b) ... create a TurnOSMWay for a no-turn
			if (oSMRelation.isNoTurn()) {
				BigInteger startNodeID_fromWay = null;
				BigInteger endNodeID_toWay = null;
				TurnOSMWay turnOSMWay;
				try {
					// get these information for creating a TurnOSMWay.
					startNodeID_fromWay = fromOSMWay_Original
							.getNextTurnNodeRef(viaNodeID_Original);
					endNodeID_toWay = toOSMWay_Original
							.getNextTurnNodeRef(viaNodeID_Original);
				} catch (TurnException e) {
					LOG.warn("The turn restriction '"
							+ oSMRelation.getID().toString()
							+ "' could not be translated into an OSMWay: "
							+ e.getMessage() + " " + ignoreMessage);
					continue;
				}
				
				// create the TurnOSMWay
				try {
					turnOSMWay = new TurnOSMWay(oSMRelation, null,
							startNodeID_fromWay, viaNodeID_Original,
							endNodeID_toWay, fromWayID_Original,
							toWayID_Original);
				} catch (TurnException e) {
					// TurnOSMWay creation is not expected to fail once the node references were
					// found, so a TurnException at this point is treated as a program error
					// instead of skipping the relation.
					throw new RuntimeException("Bug: " + e);
				}

				// save the TurnOSMWay
				listOfValidTurnOSMWays.add(turnOSMWay);
			} else {
				// 1.c) ... create TurnOSMWay(s) for every OSMWay that could be
				// used as to-way in an artificial no-turn.

				// 1.c.1) search for all OSMWays which reference the via-node
				// TODO to find all OSMWays is not possible in a sequential
				// running parser
				List<OSMWay> listOfOSMWaysWhichReferenceViaNodeID = oSMWays
						.getListOfOSMWaysWhichReference(viaNodeID_Original);

				// the no-turns of this relation are kept only if all of them could be created
				List<TurnOSMWay> listOfNoTurnOSMWays = new ArrayList<TurnOSMWay>();
				try {
					// for every OSMWay (which references the via OSMNodeID ...
					for (OSMWay toOSMWayWhichReferencesViaNodeID : listOfOSMWaysWhichReferenceViaNodeID) {

						// The given to-way and the from-way, or their parts if an earlier turn
						// split them, are excluded by ID. Every other way through the via node
						// becomes an artificial no-turn, which turns an only-turn into no-turns
						// for all other exits.
						if (!toOSMWayWhichReferencesViaNodeID.getID().equals(toWayID_Original)
								&& !toOSMWayWhichReferencesViaNodeID.getID().equals(fromWayID_Original)) {

							List<Integer> viaNodePositions = toOSMWayWhichReferencesViaNodeID
									.getNodePosition(viaNodeID_Original);

							// 1.c.2) ... check the references number of the
							// start-/ viaNodeID in the toOSMWay
							//
							// only if the references number is one
							// the toOSMWay could be used to create artificial
							// no-turns.

							// if the viaNodeID is referenced more than one time
							// by the OSMWay ... a no-turn can not be created by
							// this
							if (viaNodePositions.size() > 1) {
								throw new TurnException(
										"The way '"
												+ toOSMWayWhichReferencesViaNodeID
														.getID().toString()
												+ "' can't be used to create no-turn restrictions "
												+ "because the (via-)node is referenced more than one time.");
							}

							// generate an new OSMWay representing the
							// artificial
							// no-turn

							// 1.c.3) generate the TurnOSMWay
							// a) get all information
							BigInteger startNodeID_fromWay = fromOSMWay_Original
									.getNextTurnNodeRef(viaNodeID_Original);

							// if the via-node is either the first or last
							// node of the to-way, the way can be used
							// without splitting it
							if (toOSMWayWhichReferencesViaNodeID
									.isEdgeNodePosition(viaNodeID_Original)) {
								// feed the turn restriction with the only
								// node left
								BigInteger endNodeID_toWay = toOSMWayWhichReferencesViaNodeID
										.getNextTurnNodeRef(viaNodeID_Original);
								BigInteger toWayID = toOSMWayWhichReferencesViaNodeID
										.getID();

								// create and keep the TurnOSM data
								TurnOSMWay turnOSMWay = null;
								try {
									turnOSMWay = new TurnOSMWay(oSMRelation,
											"no", startNodeID_fromWay,
											viaNodeID_Original,
											endNodeID_toWay, fromWayID_Original,
											toWayID);
								} catch (TurnException e) {
									throw new RuntimeException("Bug: " + e);
								}
								listOfNoTurnOSMWays.add(turnOSMWay);
							} else {

								// the via-node lies inside the to-way:
								// split it at the via-node position
								int viaNodePosition = viaNodePositions.get(0);
								
								// create the OSMWay that result from the split
								BigInteger id = toOSMWayWhichReferencesViaNodeID
										.getID();
								String user = toOSMWayWhichReferencesViaNodeID
										.getWay().getUser();
								BigInteger uid = toOSMWayWhichReferencesViaNodeID
										.getWay().getUid();
								String visible = toOSMWayWhichReferencesViaNodeID
										.getWay().getVisible();
								BigInteger version = toOSMWayWhichReferencesViaNodeID
										.getWay().getVersion();
								BigInteger changeset = toOSMWayWhichReferencesViaNodeID
										.getWay().getChangeset();
								String timestamp = toOSMWayWhichReferencesViaNodeID
										.getWay().getTimestamp();
								List<Tag> tags = toOSMWayWhichReferencesViaNodeID
										.getWay().getTag();
								
								List<OSMWay> splitOSMWays = new ArrayList<OSMWay>();
								// TODO this code should be encapsulated in an
								// extra factory
								// TODO the code including splitting algorithm
								// could be merged into the
								// OSMWaysFactory.parse()
								int partID_First = -1;
								int partID_Second = -1;
								// 1.c.x) create the OSMWays that result from the
								// split
								List<OSMWay> listOfAlreadySplitOSMWaysWithSameID  =  oSMWays.getListOfOSMWays(id, true, true, false);
								// A way that was split before has at least two parts stored under
								// the same ID, so a size of exactly one cannot happen without an
								// inconsistency elsewhere.
								int size = listOfAlreadySplitOSMWaysWithSameID.size();
								// this OSMWay has not been split before ...
								// ... and there have to be two parts
								if (size == 0) {
									// ... first part ...
									partID_First = 1;
									// ... second part
									partID_Second = partID_First+1;
								} else if (size == 1) {
									throw new RuntimeException("Bug: The OSMWay '"
											+ id
											+ "' has been split before. "
											+ "Therefore the list of OSMWays must "
											+ "contain at least 2 split OSMWays. "
											+ "But there is ony one.");
								} else {
									// it has been already at least split twice
									
									// move the partID of every OSMWay 
									//   that has a higher partID by 1
									// get the partID of the original part that will be replaced by two parts (see the algorithm below)
									int partID = toOSMWayWhichReferencesViaNodeID
											.getPartID();
									// the first part has same ID
									partID_First = partID;
									partID_Second = partID+1;
									for (OSMWay alreadySplitOSMWaysWithSameID : listOfAlreadySplitOSMWaysWithSameID) {
										int oldPartID = alreadySplitOSMWaysWithSameID
												.getPartID();
										if (oldPartID > partID) {
											alreadySplitOSMWaysWithSameID.setPartID(oldPartID+1);
										}
									}
								}
								
								// this algorithm only splits the OSMWay
								// into two parts
								List<Nd> nds_First = new ArrayList<Nd>();
								List<Nd> nds_Second = new ArrayList<Nd>();
								// Splitting at viaNodePosition p of n nodes gives nodes 0..p and
								// p..n-1, so the via node is the last node of the first part and
								// the first of the second. Example: 5 nodes, via at index 2 gives
								// parts of 3 and 3 nodes.
								List<Nd> listOfNds = toOSMWayWhichReferencesViaNodeID.getWay().getNd();
								// the via-node belongs to both parts
								for (int i = 0 ; i <= viaNodePosition ; i++) {
									nds_First.add(listOfNds.get(i));
								}
								for (int i = viaNodePosition ; i < listOfNds.size() ; i++) {
									nds_Second.add(listOfNds.get(i));
								}

								// TODO this constructor should be hidden
								OSMWay splitOSMWay_First = new OSMWay(id,
										partID_First, user, uid, visible,
										version, changeset, timestamp, nds_First,
										tags);
								// save the created OSMWay
								splitOSMWays.add(splitOSMWay_First);
								// TODO this constructor should be hidden
								OSMWay splitOSMWay_Second = new OSMWay(id,
										partID_Second, user, uid, visible, version,
										changeset, timestamp, nds_Second, tags);
								// save the created OSMWay
								splitOSMWays.add(splitOSMWay_Second);
								// The original way is replaced in the OSM ways by its two parts,
								// so later relations that reference the same via node see the
								// split parts rather than the whole way.
								oSMWays.replaceOSMWayBySplitOSMWays(splitOSMWays,toOSMWayWhichReferencesViaNodeID);
								
								// 1.c.3) generate the TurnOSMWay
								// a) get all information
								BigInteger endNodeID_toWay_First = splitOSMWay_First.getNextTurnNodeRef(viaNodeID_Original);
								TurnOSMWay turnOSMWay_First = null;
								try {
									turnOSMWay_First = new TurnOSMWay(oSMRelation,
											"no", startNodeID_fromWay,
											viaNodeID_Original,
											endNodeID_toWay_First, fromWayID_Original,
											id);
								} catch (TurnException e) {
									throw new RuntimeException("Bug: " + e);
								}
								listOfNoTurnOSMWays.add(turnOSMWay_First);
								

								// TODO replace it by using splitOSMWays
								BigInteger endNodeID_toWay_Second = splitOSMWay_Second.getNextTurnNodeRef(viaNodeID_Original);
								TurnOSMWay turnOSMWay_Second = null;
								try {
									turnOSMWay_Second = new TurnOSMWay(oSMRelation,
											"no", startNodeID_fromWay,
											viaNodeID_Original,
											endNodeID_toWay_Second, fromWayID_Original,
											id);
								} catch (TurnException e) {
									throw new RuntimeException("Bug: " + e);
								}
								listOfNoTurnOSMWays.add(turnOSMWay_Second);
							}
						}
					}
					listOfValidTurnOSMWays.addAll(listOfNoTurnOSMWays);
				} catch (TurnException e) {
					LOG.warn("The turn restriction '"
							+ oSMRelation.getID().toString()
							+ "' could not be translated into an no-turns: "
							+ e.getMessage() + " " + ignoreMessage);
				}
			}

		}
		return listOfValidTurnOSMWays;
	}

	/**
	 * Builds a separate OSM holding only the turn ways, the nodes they refer to, and the relations
	 * that failed with a TurnException or a missing node. Bounds, version and generator are taken
	 * from the given OSM, which may differ from the one given to the constructor.
	 */
	public OSM createTurnOSM(OSM oSM) {
		// Just write these turn-OSMNodes (included in all OSMWays that are used
		// for the turns)
		// into the OSM object
		OSMNodes oSMNodes = oSM.getOSMNodes();
		List<OSMNode> listOfTurnOSMNodes_Global = new ArrayList<OSMNode>();
		List<OSMWay> listOfTurnOSMWays_Global = new ArrayList<OSMWay>();
		List<OSMRelation> listOfTurnOSMRelations_Global_Failed = new ArrayList<OSMRelation>();

		// get all TurnOSMWays
		OSMRelations oSMRelations = oSM.getOSMRelations();
		List<OSMRelation> listOfOSMRelations = oSMRelations
				.getListOfOSMRelations();
		for (OSMRelation oSMRelation : listOfOSMRelations) {
			OSMWay turnOSMWay = null;
			try {
				// NoTurnException means the relation is not a turn and is only logged, while
				// TurnException means a turn failed and the relation is kept as failed.
				turnOSMWay = oSMRelation.getTurn(oSM);
			} catch (NoTurnException e) {
				// log -> this turn will be ignored
				LOG.info(e.getMessage());
				// try the next relation
				continue;
			} catch (TurnException e) {
				// log -> this turn failed and is kept as failed relation
				LOG.warn(e.getMessage());
				listOfTurnOSMRelations_Global_Failed.add(oSMRelation);
				// try the next relation
				continue;
			}
			if (turnOSMWay == null) {
				LOG.warn("TODO turnOSMWay == null" + " (relation "
						+ oSMRelation.getID() + ")");
				// try the next relation
				continue;
			}

			List<OSMNode> listOfTurnOSMNodes_PerTurn = new ArrayList<OSMNode>();

			// TODO sometimes it's more a dummy node
			// for the algorithm that finds to-nodes for ways (no-turns),
			// but let this so far

			// if all OSMNodes refered by the OSMWays exist in the OSMNodes
			// objects
			// TODO always true?
			boolean allOSMNodesExist = true;
			// Nodes are collected per turn and only added to the global list once every node
			// exists, so a failed turn adds no nodes at all. Nodes shared by several turns are
			// added once for each turn.
			List<Nd> listOfNds = turnOSMWay.getNds();
			for (Nd nd : listOfNds) {
				BigInteger ref = nd.getRef();
				OSMNode oSMNode = oSMNodes.getOSMNodeByID(ref);
				// found a turn that can't be generated as a turn. TODO -> it is written to another OSM object.
				if (oSMNode == null) {
					LOG.warn("The turn OSMWay (" + turnOSMWay.getID() + ") "
							+ "refers to an OSMNode (" + ref
							+ ") that does not exist. "
							+ "Therefore this turn restriction "
							+ "will not be written into the OSM object.");
					allOSMNodesExist = false;
					break;
				}
				listOfTurnOSMNodes_PerTurn.add(oSMNode);
			}

			// A relation whose turn way refers to a missing node ends up among the failed
			// relations, which are the only relations written to the new OSM.
			if (!allOSMNodesExist) {
				// add this OSMRelation to these, which can't be translated into
				// a turn
				listOfTurnOSMRelations_Global_Failed.add(oSMRelation);
				// try the next relation
				continue;
			}
			// save the nodes which are needed by this turn
			for (OSMNode oSMNode : listOfTurnOSMNodes_PerTurn) {
				listOfTurnOSMNodes_Global.add(oSMNode);
			}
			// save the way which represents the turn
			listOfTurnOSMWays_Global.add(turnOSMWay);
		}
		OSMNodes turnOSMNodes = new OSMNodes(listOfTurnOSMNodes_Global);
		OSMWays turnOSMWays = new OSMWays(listOfTurnOSMWays_Global);
		OSMRelations turnOSMRelations = new OSMRelations(
				listOfTurnOSMRelations_Global_Failed);
		// take over the general information of the given OSM
		Bounds bounds = oSM.getBounds();
		String version = oSM.getVersion();
		String generator = oSM.getGenerator();
		// create the new OSM
		OSM turnOSM = new OSM(bounds, version, generator, turnOSMNodes,
				turnOSMWays, turnOSMRelations);

		return turnOSM;
	}

}
