/*
 * Tests `FieldValue.convertUnit`, which turns a tag value such as "30 mph" into a number using a
 * key-to-factor unit list. `setUp` fills three units with "m" listed before "km", and `convert`
 * always passes way 7, tag maxwidth and field MAXWIDTH, which appear in the warnings. Readable
 * numbers, with or without a unit, convert silently; null gives the default silently; unreadable
 * values give the default and one warning each.
 */
package org.n52.osm2nds.data.arcgis.featureclasses.fields;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.n52.osm2nds.TestSupport.LogCollector;
import org.n52.osm2nds.parameters.schema.ListElementFloat;

class FieldValueTest {

	/**
	 * Returned on null or unreadable input; warnings print it as '-1.0'.
	 */
	private static final Double DEFAULT = -1d;

	private LogCollector log;
	/**
	 * An empty anonymous subclass, so `convertUnit` can be called without a concrete field type.
	 */
	private final FieldValue fieldValue = new FieldValue(LogCollector.LOG) {
	};
	private final List<ListElementFloat> units = new ArrayList<>();

	@BeforeEach
	void setUp() {
		log = new LogCollector();
		// "m" comes first, so "km" only wins because longer units are tried first
		unit("m", 1f);
		unit("km", 1000f);
		unit("mph", 1.609344f);
	}

	@AfterEach
	void stop() {
		log.remove();
	}

	private void unit(String key, float factor) {
		ListElementFloat unit = new ListElementFloat();
		unit.setKey(key);
		unit.setValue(factor);
		units.add(unit);
	}

	private Double convert(String value) {
		return fieldValue.convertUnit(value, units, "Way", 7, "maxwidth", "MAXWIDTH", DEFAULT);
	}

	@Test
	void convertsNumbersAndKnownUnits() {
		// Surrounding spaces are trimmed.
		assertEquals(3.5, convert(" 3.5 "));
		// A comma is read as decimal separator.
		assertEquals(1.5, convert("1,5"));
		// The factor is a float, so the expected value widens the same float to double; the
		// tolerance absorbs rounding.
		assertEquals(30 * (double) 1.609344f, convert("30 mph"), 1e-9);
		// The unit may follow the number without a space.
		assertEquals(2000, convert("2km"), 1e-9);
		assertEquals(1500, convert("1,5 km"), 1e-9);
		assertEquals(DEFAULT, convert(null));
		assertEquals(List.of(), log.lines());
	}

	@Test
	void unreadableValueGivesDefaultAndWarning() {
		assertEquals(DEFAULT, convert("wide"));
		// A known unit with an unreadable number gets its own warning naming both parts.
		assertEquals(DEFAULT, convert("x km"));
		assertEquals(List.of(
				"WARN: Way 7: The value of maxwidth 'wide' can not be converted to a double value and "
						+ "does not end with a known unit. Therefore MAXWIDTH is set to '-1.0'.",
				"WARN: Way 7: The value of maxwidth 'x km' ends with the unit 'km'. But the value 'x' can not be "
						+ "converted to a double value. Therefore MAXWIDTH is set to '-1.0'."), log.lines());
	}
}
