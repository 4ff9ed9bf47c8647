package org.n52.osm2nds.data.osm.restructured;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.n52.osm2nds.data.osm.schema.Osm;
import org.n52.osm2nds.data.osm.schema.Way;

/**
 * The class OSMWays represents a collection of OSM ways in which ways can be
 * searched, replaced/(or split)ed or can be filtered according to certain rules. A
 * new list is created which contains the already processed ways.
 *
 */
public class OSMWays implements IOSMObjects {

	/**
	 * This list of OSM objects contains the filtered OSM ways. In order to use
	 * them properly, their references must be checked or must be resolved first.
	 */
	private List<OSMWay> listOfOSMWays;

	/**
	 * This list contains the OSM ways which have been processed in the filtering
	 * process. A way which has been split is moved to this list.
	 */
	private List<OSMWay> listOfUnsplitOSMWays;
	

	/**
	 * Creates a new collection of OSMWays which uses the given list.
	 * 
	 * @param listOfOSMWays A list of OSM objects which contains only ways.
	 */
	public OSMWays(List<OSMWay> listOfOSMWays) {
		// The given list is used as is, not copied, so later replacements change the caller's list
		// too.
		this.listOfOSMWays = listOfOSMWays;
		this.listOfUnsplitOSMWays = new ArrayList<OSMWay>();
	}

	/**
	 * Creates a new collection of ways by reading the ways from an OSM file
	 * containing all data
	 * 
	 * @param osm	the OSM file containing all data
	 */
	OSMWays(Osm osm) {
		// Each schema way is wrapped once; no split state is set beyond what OSMWay sets.
		listOfOSMWays = new ArrayList<OSMWay>();
		List<Way> ways = osm.getWay();
		for (Way way : ways) {
			OSMWay osmWay = new OSMWay(way);
			listOfOSMWays.add(osmWay);
		}
		listOfUnsplitOSMWays = new ArrayList<OSMWay>();
	}

		
	/**
	 * Replaces a OSM way with its split parts. Nothing is replaced unless there
	 * are at least two split ways.
	 * 
	 * @param splitOSMWays
	 *            A list of split OSM ways which are created by the 'Way Splitter'
	 * @param unsplitOSMWay
	 *            The OSM way which needs to be removed from the collection of ways
	 */
	public void replaceOSMWayBySplitOSMWays(List<OSMWay> splitOSMWays,
			OSMWay unsplitOSMWay) {
		// A list with zero or one entry means no split happened, so the collection stays
		// unchanged.
		int numberOfSplitOSMWays = splitOSMWays.size();
		if (numberOfSplitOSMWays < 2) {
			// The way was not actually split
			return;
		}
		// 1)  Add the OSM way which need to be removed to 
		//		the list of unsplit roads (The part ID is needed to 
		//		check whether a way was proceeded or not)
		if (unsplitOSMWay.getPartID() == 0) {
			// Only the original way (part 0) is kept as unsplit; when a split part is split again,
			// only the part is removed and the original stays recorded once.
			listOfUnsplitOSMWays.add(unsplitOSMWay);
		}
		// 2.1) Remove the replaced way from the list of OSM ways
		this.listOfOSMWays.remove(unsplitOSMWay);

		// 2.2) Add the split OSM ways
		for (OSMWay splitOSMWay : splitOSMWays) {
			// Split parts are appended at the end, so the order of the list no longer follows the
			// input order after a replacement.
			listOfOSMWays.add(splitOSMWay);
		}
	}

	/**
	 * Returns the list of OSM ways
	 * @return the list of OSM Ways, including split parts
	 */
	public List<OSMWay> getListOfOSMWays() {
		return listOfOSMWays;
	}

	/**
	 * Returns the list of unsplit OSM ways
	 * @return the list of original OSM Ways which have been replaced by their split parts
	 */
	public List<OSMWay> getListOfUnsplitOSMWays() {
		return listOfUnsplitOSMWays;
	}

	/**
	 * Returns the original OSM Ways, ignoring split parts
	 * @return The list of original ways
	 */
	public List<Way> getListOfWays() {
		// Original ways come from two places: unsplit ways still in the main list and originals
		// moved to the unsplit list, so each source way appears once.
		List<Way> listOfWays = new ArrayList<>();
		
		for (OSMWay oSMWay : this.listOfOSMWays) {
			int partID = oSMWay.getPartID();
			if (partID == 0) {
				// This way has not been split if partID equals 0
				Way way = oSMWay.getWay();
				listOfWays.add(way);
			} 
		}
		
		for (OSMWay oSMWay : this.listOfUnsplitOSMWays) {
			Way way = oSMWay.getWay();
				listOfWays.add(way);
		}
		
		return listOfWays;
	}

	/**
	 * (inherits from IOSMObjects)
	 * Returns all IDs of all OSM WAYs. NOTE: Split OSM ways are ignored, 
	 * the IDs of their original ways are listed instead.
	 * @return the list of way IDs
	 */
	@Override
	public List<BigInteger> getIDs() {
		// Same two-source rule as getListOfWays, so a split way contributes its ID once rather
		// than once per part.
		List<BigInteger> wayIDs = new ArrayList<>();

		for (OSMWay osmWay : listOfOSMWays) {
			int partID = osmWay.getPartID();
			if (partID == 0) {
				// This way has not been split if partID equals 0
				BigInteger id = osmWay.getID();
				wayIDs.add(id);
			} 
		}

		for (OSMWay osmWay : listOfUnsplitOSMWays) {
			BigInteger id = osmWay.getID();
			wayIDs.add(id);
		}

		return wayIDs;
	}

	/**
	 * Returns the OSM way, which belongs to a certain way ID and its part ID.
	 * @param id	The OSM ID
	 * @param partID The OSM ways part
	 * @return null if no way found, otherwise the OSMWay
	 */
	public OSMWay getOSMWayByID(BigInteger id, int partID) {
		
		// Part 0 of a split way lives only in the unsplit list, so it is searched first; part IDs
		// above 0 can only be in the main list.
		if (partID == 0) {
			for (OSMWay oSMWay : listOfUnsplitOSMWays) {
				BigInteger oSMWayID = oSMWay.getID();
				int oSMWayPartID = oSMWay.getPartID();
				if (oSMWayID.equals(id) && oSMWayPartID == partID) {
					return oSMWay;
				}
			}
		}
		for (OSMWay oSMWay : listOfOSMWays) {
			BigInteger oSMWayID = oSMWay.getID();
			int oSMWayPartID = oSMWay.getPartID();
			if (oSMWayID.equals(id) && oSMWayPartID == partID) {
				return oSMWay;
			}
		}
		// Null when neither list holds the ID and part pair.
		return null;
	}
	
	/**
	 * Returns the OSM ways with the given way ID.
	 * @param id	The OSM way ID for which the part IDs are identified.
	 * @param onlyPartIDGreaterThanZero		If set to true, only the parts with part IDs greater zero are returned. Otherwise, the way with part ID "0" will also be listed.
	 * @param searchInListOfOSMWays		Defines whether the list of ways should be searched
	 * @param searchInListOfUnsplitOSMWays	Defines whether the list of unsplit ways should be searched
	 * @return The list of a way parts or the default way (part "0")
	 */
	public List<OSMWay> getListOfOSMWays(BigInteger id, boolean onlyPartIDGreaterThanZero, 
			boolean searchInListOfOSMWays, boolean searchInListOfUnsplitOSMWays) {
		// Both lists can be searched together; a way with part 0 in the unsplit list and its parts
		// in the main list are then all returned.
		List<OSMWay> listOfFoundOSMWays = new ArrayList<>();
		
		if (searchInListOfOSMWays) {
			for (OSMWay oSMWay : listOfOSMWays) {
				BigInteger oSMWayID = oSMWay.getID();
				int oSMPartID = oSMWay.getPartID();
				if (oSMWayID.equals(id)) {
					// True when all parts are wanted, or when only split parts are wanted and this
					// one has a part ID above 0.
					if ((onlyPartIDGreaterThanZero && oSMPartID > 0) 
							|| !onlyPartIDGreaterThanZero) {
						listOfFoundOSMWays.add(oSMWay);
					}
				}
			}
		}

		if (searchInListOfUnsplitOSMWays) {
			for (OSMWay oSMWay : listOfUnsplitOSMWays) {
				BigInteger oSMWayID = oSMWay.getID();
				int oSMPartID = oSMWay.getPartID();
				if (oSMWayID.equals(id)) {
					if ((onlyPartIDGreaterThanZero && oSMPartID > 0) 
							|| !onlyPartIDGreaterThanZero) {
						listOfFoundOSMWays.add(oSMWay);
					}
				}
			}
		}
		return listOfFoundOSMWays;
	}

	/**
	 * @param nodeID Node ID
	 * @return List of highway OSM ways which reference a node with a certain ID
	 */
	public List<OSMWay> getListOfOSMWaysWhichReference(BigInteger nodeID) {
		// Only the main list is searched, so a split original is never returned, only its parts.
		List<OSMWay> listOfOSMWaysWhichReferenceNodeID = new ArrayList<>();

		for (OSMWay oSMWay : listOfOSMWays) {
			// A way is returned only when it both references the node and is a highway.
			if (oSMWay.references(nodeID) && oSMWay.isHighway()) {
				listOfOSMWaysWhichReferenceNodeID.add(oSMWay);
			}
		}
		return listOfOSMWaysWhichReferenceNodeID;
	}

	
}
