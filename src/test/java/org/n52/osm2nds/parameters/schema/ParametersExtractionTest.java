/*
 * Tests static helpers of ParametersExtraction on in-memory lists: the else lookups, which take a
 * list's else value or a default, and the sorts by key length. The builders turn flat key, value
 * arguments into element lists. values and keys join one field of a result with spaces, so a whole
 * order compares as one string.
 */
package org.n52.osm2nds.parameters.schema;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class ParametersExtractionTest {

	private static List<ListElementString> strings(String... keyValues) {
		List<ListElementString> list = new ArrayList<>();
		// Arguments are read in key, value pairs; an odd count fails at keyValues[i + 1].
		for (int i = 0; i < keyValues.length; i += 2) {
			ListElementString e = new ListElementString();
			e.setKey(keyValues[i]);
			e.setValue(keyValues[i + 1]);
			list.add(e);
		}
		return list;
	}

	private static List<ListElementNoYes> noYes(String key, String value) {
		ListElementNoYes e = new ListElementNoYes();
		e.setKey(key);
		e.setValue(value);
		// Copied into an ArrayList so the returned list can be changed, which the one from List.of
		// cannot.
		return new ArrayList<>(List.of(e));
	}

	private static List<ListElementFloat> floats(Object... keyValues) {
		List<ListElementFloat> list = new ArrayList<>();
		for (int i = 0; i < keyValues.length; i += 2) {
			ListElementFloat e = new ListElementFloat();
			// Keys must be Strings and values Floats, so a value written 2.5 instead of 2.5f fails
			// the cast.
			e.setKey((String) keyValues[i]);
			e.setValue((Float) keyValues[i + 1]);
			list.add(e);
		}
		return list;
	}

	@Test
	void elseValueFallsBackToDefaultWhenMissingEmptyOrZero() {
		// The default is used with no else entry and with an empty else value, and the key match
		// ignores case, as ELSE shows.
		assertEquals("dflt", ParametersExtraction.getElseValue(strings("primary", "yes"), "dflt"));
		assertEquals("dflt", ParametersExtraction.getElseValue(strings("else", ""), "dflt"));
		assertEquals("no", ParametersExtraction.getElseValue(strings("primary", "yes", "ELSE", "no"), "dflt"));

		assertEquals("yes", ParametersExtraction.getElseValueNoYes(noYes("grade1", "no"), "yes"));
		assertEquals("yes", ParametersExtraction.getElseValueNoYes(noYes("else", ""), "yes"));
		assertEquals("no", ParametersExtraction.getElseValueNoYes(noYes("else", "no"), "yes"));

		assertEquals(1.5f, ParametersExtraction.getElseValueFloat(floats("sand", 2.5f), 1.5f));
		// For floats an else value of 0 counts as missing.
		assertEquals(1.5f, ParametersExtraction.getElseValueFloat(floats("else", 0f), 1.5f));
		assertEquals(2.5f, ParametersExtraction.getElseValueFloat(floats("sand", 3f, "else", 2.5f), 1.5f));
	}

	@Test
	void sortsByKeyLengthKeepingEqualLengthsInInputOrder() {
		List<ListElementString> input = strings("abc", "3", "a", "1", "ab", "2a", "xy", "2b");
		// Key lengths are abc 3, a 1, ab 2, xy 2: ascending gives a, ab, xy, abc and descending
		// abc, ab, xy, a, so equal lengths keep input order both ways.
		assertEquals("1 2a 2b 3", values(ParametersExtraction.sortListByKeysString(input, true)));
		assertEquals("3 2a 2b 1", values(ParametersExtraction.sortListByKeysString(input, false)));
		// The input keeps its order, so the sort returns a new list.
		assertEquals("3 1 2a 2b", values(input));

		List<ListElementFloat> units = floats("m", 1f, "km", 1000f, "mi", 1609.344f, "knots", 1.852f);
		List<ListElementFloat> ascending = ParametersExtraction.sortListByKeysFloat(units, true);
		List<ListElementFloat> descending = ParametersExtraction.sortListByKeysFloat(units, false);
		assertEquals("m km mi knots", keys(ascending));
		assertEquals("knots km mi m", keys(descending));
		// Each value moves with its key: knots, the longest key, brings 1.852.
		assertEquals(1.852f, descending.get(0).getValue());
		assertEquals("m km mi knots", keys(units));
	}

	private static String values(List<ListElementString> list) {
		return list.stream().map(ListElementString::getValue).collect(Collectors.joining(" "));
	}

	private static String keys(List<ListElementFloat> list) {
		return list.stream().map(ListElementFloat::getKey).collect(Collectors.joining(" "));
	}
}
