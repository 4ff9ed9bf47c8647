/*
 * Tests how `TurnOSMFactory.generateNoTurns` turns restriction relations into no-turn rows.
 * `turns` renders each result as one string with its node and way IDs and restriction value, and
 * `parts` renders ways with their part numbers and node lists. No-turns pass through unchanged.
 * Invalid or unresolvable relations are skipped with one log line each. Only-turns become no-turns
 * into every other exit of the via node, splitting ways that pass through it. The factory changes
 * the given `OSM` in place, so `parts` is read after `turns`.
 */
package org.n52.osm2nds.factories;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.n52.osm2nds.TestSupport.osm;
import static org.n52.osm2nds.TestSupport.relation;
import static org.n52.osm2nds.TestSupport.restriction;
import static org.n52.osm2nds.TestSupport.way;

import java.math.BigInteger;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.n52.osm2nds.TestSupport.LogCollector;
import org.n52.osm2nds.data.osm.restructured.OSM;
import org.n52.osm2nds.data.osm.restructured.OSMRelation;
import org.n52.osm2nds.data.osm.restructured.OSMWay;
import org.n52.osm2nds.data.osm.restructured.OSMWays;

class TurnOSMFactoryTest {

	private static final BigInteger W12 = BigInteger.valueOf(12);

	private LogCollector log;

	@BeforeEach
	void collect() {
		log = new LogCollector();
	}

	@AfterEach
	void stop() {
		log.remove();
	}

	/** Each turn as "id:from-via-to fromWay>toWay:restriction". */
	private static List<String> turns(OSM osm) {
		// `generateNoTurns` also splits ways in `osm`, so later reads of the way lists see the
		// split result.
		return new TurnOSMFactory(LogCollector.LOG, osm).generateNoTurns().stream()
				.map(t -> t.getID() + ":" + t.getFromNodeID() + "-" + t.getViaNodeID() + "-" + t.getToNodeID() + " "
						+ t.getFromWayID() + ">" + t.getToWayID() + ":" + t.getRestrictionValue())
				.toList();
	}

	/** Each way as "id.partID:node,node,...". */
	private static List<String> parts(List<OSMWay> ways) {
		return ways.stream().map(w -> w.getID() + "." + w.getPartID() + ":"
				+ w.getNdIDs().stream().map(String::valueOf).collect(Collectors.joining(","))).toList();
	}

	@Test
	void noTurnRestrictionGivesOneTurnFromTheNeighboursOfTheViaNode() {
		OSM osm = osm(5, way(10, "highway=primary", 1, 2, 3),
				way(11, "highway=primary", 3, 4, 5),
				restriction(100, "no_left_turn", "way:10:from node:3:via way:11:to"));
		// From node 2 and to node 4 are the neighbours of via node 3 on ways 10 and 11.
		assertEquals(List.of("100:2-3-4 10>11:no_left_turn"), turns(osm));
		// A no-turn splits nothing; both ways stay as part 0.
		assertEquals(List.of("10.0:1,2,3", "11.0:3,4,5"), parts(osm.getOSMWays().getListOfOSMWays()));
		assertEquals(List.of(), log.lines());
	}

	@Test
	void invalidOrUnresolvableRestrictionsAreSkippedWithWarnings() {
		OSM osm = osm(9, way(10, "highway=primary", 1, 2, 3),
				way(11, "highway=primary", 3, 4, 5), way(12, "highway=service", 3, 6, 3),
				relation(101, "type=multipolygon", "way:10:outer"),
				restriction(102, "no_right_turn", "way:10:from way:11:to"),
				restriction(103, "no_right_turn", "way:10:from node:3:via"),
				restriction(104, "no_straight_on", "way:99:from node:3:via way:11:to"),
				restriction(105, "no_straight_on", "way:10:from node:50:via way:11:to"),
				restriction(106, "no_u_turn", "way:10:from node:5:via way:11:to"),
				restriction(107, "only_left_turn", "way:10:from node:3:via way:11:to"));
		// None of the relations yields a turn; 101 is not a restriction and is skipped without a
		// log line.
		assertEquals(List.of(), turns(osm));
		String ignored = " Therefore this turn restriction is ignored.";
		// The requirements line follows only the first invalid relation, not 103.
		assertEquals(List.of("WARN: The turn restriction relation '102' is not valid." + ignored,
				"INFO: " + OSMRelation.getValidTurnRestrictionRequirements(),
				"WARN: The turn restriction relation '103' is not valid." + ignored,
				"WARN: The turn restriction '104' can not be created because the from-way '99' does not exist." + ignored,
				"WARN: The turn restriction '105' can not be created because the via-node '50' does not exist." + ignored,
				"WARN: The turn restriction '106' could not be translated into an OSMWay: The next turn node could not be "
						+ "determined because the (via) node '5' exists 0 time(s) inside of the way '10'. "
						+ "But it must exist one time and only one time." + ignored,
				"WARN: The turn restriction '107' could not be translated into an no-turns: The way '12' can't be used "
						+ "to create no-turn restrictions because the (via-)node is referenced more than one time." + ignored),
				log.lines());
	}

	@Test
	void onlyTurnRestrictionForbidsTheOtherExitsAndSplitsWaysPassingTheViaNode() {
		// way 12 (5,3,6,8,9) passes both via nodes: first split at 8, then its first part at 3
		OSM osm = osm(9, way(10, "highway=primary", 1, 3),
				way(11, "highway=primary", 3, 4), way(12, "highway=secondary", 5, 3, 6, 8, 9),
				way(20, "highway=primary", 7, 8), way(21, "highway=primary", 8, 2),
				way(22, "highway=primary", 8, 1),
				restriction(100, "only_right_turn", "way:20:from node:8:via way:21:to"),
				restriction(101, "only_straight_on", "way:10:from node:3:via way:11:to"),
				// its to-way 12 is split by now: its parts are still the permitted exit
				restriction(102, "only_left_turn", "way:10:from node:3:via way:12:to"));
		assertEquals(List.of("100:7-8-6 20>12:no", "100:7-8-9 20>12:no", "100:7-8-1 20>22:no",
				"101:1-3-5 10>12:no", "101:1-3-6 10>12:no", "102:1-3-4 10>11:no"), turns(osm));

		// the split parts replace the way, the original is kept as unsplit way (part 0)
		OSMWays ways = osm.getOSMWays();
		// Unsplit ways come first; of way 12, part 3 (8,9) comes from the first split and is
		// listed before parts 1 and 2 from splitting the first piece at 3.
		assertEquals(List.of("10.0:1,3", "11.0:3,4", "20.0:7,8", "21.0:8,2", "22.0:8,1", "12.3:8,9", "12.1:5,3",
				"12.2:3,6,8"), parts(ways.getListOfOSMWays()));
		assertEquals(List.of("12.0:5,3,6,8,9"), parts(ways.getListOfUnsplitOSMWays()));
		// Part 0 of way 12 is the kept unsplit original, not any of the split parts.
		assertEquals(ways.getListOfUnsplitOSMWays().get(0), ways.getOSMWayByID(W12, 0));
		assertEquals(List.of(), log.lines());
	}
}
