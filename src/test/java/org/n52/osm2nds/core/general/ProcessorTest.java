/*
 * Runs whole conversions from `test.osm` through `Processor` and checks the tab-separated tables
 * and the network dataset text written under the temporary geodatabase directory. `convert` writes
 * a possibly edited copy of `Parameters.xml` next to the output, so each test can change one
 * parameter and see its effect. `rows` parses a table into one map per line, keyed by header
 * field, and `row` picks the single row matching given field values. The tests cover speed and
 * access values, point tables, turn rows tied to road `OBJECTID`s, generated script fragments, and
 * a failure that ends the run with an `IOException`.
 */
package org.n52.osm2nds.core.general;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.n52.osm2nds.logging.LogMessageInformer;

/**
 * A whole conversion of the test OSM file with the shipped Parameters.xml, read back from the
 * geodatabase the stand-in writes.
 */
class ProcessorTest {

	/**
	 * JUnit gives each test a fresh directory, so geodatabases from different tests never mix.
	 */
	@TempDir
	Path output;

	@Test
	void conversionWritesTheGeodatabase() throws Exception {
		// The shipped `Parameters.xml` is read by relative path, so the tests must run with the
		// project root as working directory.
		Path gdb = convert(Files.readString(Path.of("Parameters.xml")));

		List<Map<String, String>> roads = rows(gdb.resolve("roads.txt"));
		// `row` asserts exactly one match, so this also checks that way 10 was split into parts 1
		// and 2.
		Map<String, String> mainStreetWest = row(roads, "id", "10", "partID", "1");
		Map<String, String> mainStreetEast = row(roads, "id", "10", "partID", "2");
		// "30 mph" converted with the speed unit of Parameters.xml
		assertEquals(48.28032, Double.parseDouble(mainStreetEast.get("maxspeed")), 1e-4);
		// Compared as text, so this also fixes the double formatting of the field, "70.0" rather
		// than "70".
		assertEquals("70.0", mainStreetEast.get("avspeed"));
		assertEquals("yes", row(roads, "id", "11", "partID", "0").get("oneway"));
		assertEquals("destination", row(roads, "id", "12", "partID", "0").get("access"));
		assertEquals("no", row(roads, "id", "13", "partID", "0").get("access"));

		// IDs in point tables are written as double text, so lookups there use "8.0" rather than
		// "8".
		Map<String, String> poi = row(rows(gdb.resolve("pois.txt")), "id", "8.0");
		assertEquals("tourism hotel Test Inn", poi.get("key") + " " + poi.get("value") + " " + poi.get("name"));

		List<Map<String, String>> barriers = rows(gdb.resolve("barriers.txt"));
		assertEquals(3, barriers.size());
		// Both fields are joined into one string so a failure shows both values together.
		assertEquals("private yes", row(barriers, "id", "3.0").get("access") + " " + row(barriers, "id", "3.0").get("slowDown"));
		// Traffic calming alone is passable; a bollard keeps its access with traffic calming too.
		assertEquals("bump yes", row(barriers, "id", "6.0").get("traffCalm") + " " + row(barriers, "id", "6.0").get("access"));
		assertEquals("no", row(barriers, "id", "14.0").get("access"));

		// The no-turns, and the only-turn as no-turns into both parts of the split Main Street.
		List<Map<String, String>> turns = rows(gdb.resolve("turns.txt"));
		// Four rows: relation 100, relation 102, and the two rows found below by `tonode`.
		assertEquals(4, turns.size());
		Map<String, String> noTurn = row(turns, "rel_id", "100");
		// `Edge1End` "Y" marks the from-edge as ending at the turn; the `OBJECTID` ties the turn
		// to the east part of the split way.
		assertEquals(mainStreetEast.get("OBJECTID") + " Y", noTurn.get("Edge1FID") + " " + noTurn.get("Edge1End"));
		assertEquals(row(roads, "id", "13").get("OBJECTID"), noTurn.get("Edge2FID"));
		// a node ID beyond the 32-bit range
		assertEquals(4294967305d, Double.parseDouble(noTurn.get("tonode")));
		// These rows are looked up by `tonode` instead of `rel_id`; `row` fails whenever a key
		// matches more than one row.
		assertEquals(row(roads, "id", "11").get("OBJECTID"), row(turns, "tonode", "1.0").get("Edge1FID"));
		assertEquals(mainStreetWest.get("OBJECTID"), row(turns, "tonode", "1.0").get("Edge2FID"));
		assertEquals(mainStreetEast.get("OBJECTID"), row(turns, "tonode", "3.0").get("Edge2FID"));
		// via the start node of the from-way
		assertEquals("0 N", row(turns, "rel_id", "102").get("Edge1Pos") + " " + row(turns, "rel_id", "102").get("Edge1End"));

		// The file name comes from the region argument "muenster" plus "_ND".
		String networkDataset = Files.readString(gdb.resolve("muenster_ND.txt"));
		// The exact tab indentation is part of the match, so any change in generated indentation
		// fails this; the whole file is the failure message.
		assertTrue(networkDataset.contains("Case \"grade5\"\n\t\t\t\t\tdriveTimeFactorTracktype = 2.5"), networkDataset);
		assertTrue(networkDataset.contains("driveTime = 0.1"), networkDataset);
		// the largest of the tracktype, surface and smoothness factors
		assertTrue(networkDataset.contains("End If\n\t\t\tIf driveTimeFactorSurface > driveTimeFactor Then"), networkDataset);
		assertTrue(networkDataset.contains("TurnRestriction: usage type 2"), networkDataset);
	}

	@Test
	void interpretationsWithoutListedValuesGiveOneCaseLabel() throws Exception {
		// `(?s)` lets `.` span lines and the lazy `.*?` stops at the first "</access_", so each
		// element keeps its opening tag and loses its body, e.g.
		// "<access_barrier_restrictions_interpretation>...</access_barrier..." becomes
		// "<access_barrier_restrictions_interpretation></access_barrier...".
		String parameters = Files.readString(Path.of("Parameters.xml"))
				.replaceAll("(?s)(<access_(highway|barrier)_restrictions_interpretation>).*?(</access_)", "$1$3");
		String networkDataset = Files.readString(convert(parameters).resolve("muenster_ND.txt"));
		assertTrue(networkDataset.contains("Select Case [access]\n\t\t\t\tCase \"no\"\n"), networkDataset);
		assertTrue(networkDataset.contains("Select Case [access]\n\t\t\t\tCase \"yes\"\n"), networkDataset);
	}

	@Test
	void failingNetworkDatasetEndsTheConversion() throws Exception {
		// Removes every opening or self-closing `driveTime_slowDown_delay` tag; closing tags start
		// with "</" and do not match.
		String parameters = Files.readString(Path.of("Parameters.xml")).replaceAll("<driveTime_slowDown_delay[^>]*>", "");
		IOException e = assertThrows(IOException.class, () -> convert(parameters));
		// The message carries the class name of the underlying exception after the fixed prefix.
		assertTrue(e.getMessage().startsWith("The network dataset could not be created: java.lang.NullPointerException"), e.getMessage());
	}

	/** Converts the test OSM file with the given parameters; returns the geodatabase. */
	private Path convert(String parameters) throws Exception {
		// The edited text is written under the temporary directory so the shipped file stays
		// untouched.
		Path file = Files.writeString(output.resolve("parameters.xml"), parameters);
		// Argument order is OSM file, parameters file, output directory, region name; the
		// geodatabase is named region plus ".gdb".
		Arguments arguments = new Arguments(new String[] {
				"src/test/resources/test.osm", file.toString(), output.toString(), "muenster" });
		// `process` runs in the calling thread, so its exceptions reach the caller; the failure
		// test relies on that.
		new Processor(arguments, LogMessageInformer.getInstance()).process();
		return output.resolve("muenster.gdb");
	}

	private static List<Map<String, String>> rows(Path file) throws IOException {
		List<String> lines = Files.readAllLines(file);
		// Limit -1 keeps trailing empty fields, e.g. "a\t\t" gives three values, so values stay
		// aligned with the header.
		String[] header = lines.get(0).split("\t", -1);
		List<Map<String, String>> rows = new ArrayList<>();
		for (String line : lines.subList(1, lines.size())) {
			String[] values = line.split("\t", -1);
			Map<String, String> row = new HashMap<>();
			for (int i = 0; i < header.length; i++) {
				// A line with fewer fields than the header throws `ArrayIndexOutOfBoundsException`
				// here.
				row.put(header[i], values[i]);
			}
			rows.add(row);
		}
		return rows;
	}

	/**
	 * Takes field/value pairs, e.g. ("id", "10", "partID", "1"), and returns the only row where
	 * every pair matches.
	 */
	private static Map<String, String> row(List<Map<String, String>> rows, String... fieldsAndValues) {
		List<Map<String, String>> matches = new ArrayList<>();
		for (Map<String, String> row : rows) {
			boolean match = true;
			for (int i = 0; i < fieldsAndValues.length; i += 2) {
				// A field missing from the row gives null, which never equals the wanted value, so
				// the row is not matched.
				match &= fieldsAndValues[i + 1].equals(row.get(fieldsAndValues[i]));
			}
			if (match) {
				matches.add(row);
			}
		}
		// Zero or several matches fail with the searched pairs in the message.
		assertEquals(1, matches.size(), "rows with " + String.join(" ", fieldsAndValues));
		return matches.get(0);
	}
}
