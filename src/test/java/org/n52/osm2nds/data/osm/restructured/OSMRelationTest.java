/*
 * Tests how `OSMRelation` recognises turn restrictions and checks their members. Members are
 * written as "type:ref:role" triples separated by spaces. A turn restriction needs
 * type=restriction and one of seven known restriction values, matched without regard to case. A
 * valid one also needs exactly one from-way, one via-node and one to-way, and no via-way.
 */
package org.n52.osm2nds.data.osm.restructured;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.n52.osm2nds.TestSupport;

class OSMRelationTest {

	private static final String VALID = "way:10:from node:3:via way:11:to";

	private static OSMRelation relation(String tags, String members) {
		return new OSMRelation(TestSupport.relation(1, tags, members));
	}

	private static OSMRelation restriction(String members) {
		// Every relation built here has a known restriction value, so only the members decide
		// validity.
		return new OSMRelation(TestSupport.restriction(1, "no_left_turn", members));
	}

	@Test
	void turnRestrictionNeedsTypeAndAKnownRestriction() {
		for (String value : new String[] { "no_left_turn", "no_right_turn", "no_straight_on", "no_u_turn",
				"only_left_turn", "only_right_turn", "only_straight_on" }) {
			OSMRelation relation = relation("type=restriction restriction=" + value, VALID);
			assertTrue(relation.isTurnRestriction(), value);
			// `isNoTurn` is true only for the values starting with "no_".
			assertEquals(value.startsWith("no_"), relation.isNoTurn(), value);
		}
		// Type and value are matched without regard to case.
		assertTrue(relation("type=Restriction restriction=ONLY_straight_on", VALID).isTurnRestriction());
		assertFalse(relation("type=restriction restriction=no_entry", VALID).isTurnRestriction());
		assertFalse(relation("type=multipolygon restriction=no_left_turn", VALID).isTurnRestriction());
		assertFalse(relation("restriction=no_left_turn", VALID).isTurnRestriction());
	}

	@Test
	void validTurnRestrictionNeedsOneFromWayViaNodeAndToWayAndNoViaWay() {
		assertTrue(restriction(VALID).isValidTurnRestriction());
		// Member order does not matter, and members with other roles are ignored.
		assertTrue(restriction("node:3:via way:11:to way:10:from node:8:location_hint").isValidTurnRestriction());
		// A relation that is not a turn restriction is never valid, whatever its members.
		assertFalse(relation("type=restriction restriction=no_entry", VALID).isValidTurnRestriction());
		// A via-way makes it invalid even when the other members are complete.
		assertFalse(restriction(VALID + " way:12:via").isValidTurnRestriction());
		assertFalse(restriction("node:3:via way:11:to").isValidTurnRestriction());
		assertFalse(restriction(VALID + " way:12:from").isValidTurnRestriction());
		// The from member must be a way; a node with role from fails.
		assertFalse(restriction("node:10:from node:3:via way:11:to").isValidTurnRestriction());
		assertFalse(restriction("way:10:from way:11:to").isValidTurnRestriction());
		// A second via node fails, just as a second from- or to-way does.
		assertFalse(restriction(VALID + " node:4:via").isValidTurnRestriction());
		assertFalse(restriction("way:10:from node:3:via").isValidTurnRestriction());
		assertFalse(restriction(VALID + " way:12:to").isValidTurnRestriction());
	}
}
