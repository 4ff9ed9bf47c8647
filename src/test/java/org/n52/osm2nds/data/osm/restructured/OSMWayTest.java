/*
 * Tests `OSMWay.getNextTurnNodeRef`, which, given a via node at one end of the way, returns the
 * way's node next to it. `way` builds way 7 from node refs, and `failure` returns the
 * `TurnException` message for refs that cannot give a next node. Valid cases and the four failure
 * reasons are checked with the via node fixed at 3.
 */
package org.n52.osm2nds.data.osm.restructured;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigInteger;

import org.junit.jupiter.api.Test;
import org.n52.osm2nds.TestSupport;

class OSMWayTest {

	/**
	 * Node 3 is the via node in every case.
	 */
	private static final BigInteger VIA = BigInteger.valueOf(3);

	private static OSMWay way(long... refs) {
		return new OSMWay(TestSupport.way(7, "highway=primary", refs));
	}

	private static String failure(long... refs) {
		return assertThrows(TurnException.class, () -> way(refs).getNextTurnNodeRef(VIA)).getMessage();
	}

	@Test
	void nextTurnNodeIsTheNeighbourOfTheViaNodeAtAnEnd() throws TurnException {
		// Via node first gives the second node, via node last gives the next-to-last node, and in
		// a two-node way the other node is returned.
		assertEquals(BigInteger.valueOf(4), way(3, 4, 5).getNextTurnNodeRef(VIA));
		assertEquals(BigInteger.valueOf(2), way(1, 2, 3).getNextTurnNodeRef(VIA));
		assertEquals(BigInteger.valueOf(9), way(9, 3).getNextTurnNodeRef(VIA));
	}

	@Test
	void nextTurnNodeFailsForShortWaysAndViaNodesNotOnceAtAnEnd() {
		assertEquals("The next turn node could not be determined because the way '7' is invalid: "
				+ "There are less than two nodes (1). But there must be at least two nodes.", failure(3));
		assertEquals("The next turn node could not be determined because the (via) node '3' exists 0 time(s) "
				+ "inside of the way '7'. But it must exist one time and only one time.", failure(1, 2));
		// A via node at both ends, as in a closed way, counts twice and fails.
		assertEquals("The next turn node could not be determined because the (via) node '3' exists 2 time(s) "
				+ "inside of the way '7'. But it must exist one time and only one time.", failure(3, 4, 5, 3));
		assertEquals("The next turn node could not be determined because the (via) node '3' "
				+ "isn't a start or an end node of the way '7'.", failure(1, 3, 5));
	}
}
