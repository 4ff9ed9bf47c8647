package org.n52.osm2nds.manipulation;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers for splitting, deduplicating and joining strings, and for editing file name
 * extensions.
 */
public class StringManipulation {

	/**
	 * 
	 * @param str
	 *            - the input string that will be split by the given separator
	 *            character
	 * @param separator
	 *            - the separator by which the string will be split
	 * @param duplicatedValuesAllowed
	 *            - if true the array can contain duplicated values otherwise
	 *            the array will be cleared (contains no duplicated values)
	 * @param emptyValuesAllowed
	 *            - if true the array can contain empty values otherwise the
	 *            arrays will be cleared (no empty values)
	 * @return an array. The array will be cleared (by duplicated and empty
	 *         values) due to the duplicatedValuesAllowed parameter and the
	 *         emptyValuesAllowed parameter
	 */
	public static String[] createStringArray(String str, String separator,
			boolean duplicatedValuesAllowed, boolean emptyValuesAllowed) {

		// zerlege den String anhand des Trennzeichens in ein String Array
		String[] strArray = str.split(separator);

		// entferne führende und folgende Leerzeichen der einzelnen Elemente
		for (int k = 0; k < strArray.length; k++) {
			// String.split treats the separator as a regular expression and drops trailing empty
			// pieces, so "a,b,," yields two elements. Empty pieces in the middle remain until they
			// are filtered.
			strArray[k] = strArray[k].trim();
		}

		// entferne die Duplikate aus dem String Array
		if (!duplicatedValuesAllowed) {
			// Duplicates are removed before empty values. For example, "a, B ,b,,a" split by ","
			// gives a, B, b, "", a. Deduplication leaves a, B, "", and removing empties leaves a,
			// B.
			strArray = removeDuplicatedValues(strArray);
		}

		if (!emptyValuesAllowed) {
			strArray = removeEmptyValues(strArray);
		}

		return strArray;
	}

	/**
	 * Keeps only non-empty elements, in their original order. A null element throws a
	 * NullPointerException.
	 */
	public static String[] removeEmptyValues(String[] strArray) {
		List<String> clearedListOfStrings = new ArrayList<String>();
		for (int i = 0; i < strArray.length; i++) {
			if (!strArray[i].equalsIgnoreCase("")) {
				clearedListOfStrings.add(strArray[i]);
			}
		}
		String[] clearedArray = convertListToArray(clearedListOfStrings);
		return clearedArray;
	}

	/**
	 * 
	 * @param strArray
	 *            - an array with possible duplicated values
	 * @return a cleared array (not duplicated values)
	 */
	public static String[] removeDuplicatedValues(String[] strArray) {
		// The first occurrence and its spelling are kept, in original order. The comparison
		// ignores case and surrounding whitespace.
		List<String> clearedListOfStrings = new ArrayList<String>();
		for (int i = 0; i < strArray.length; i++) {
			if (!checkValueAlreadyExists(clearedListOfStrings, strArray[i])) {
				clearedListOfStrings.add(strArray[i]);
			}
		}
		String[] clearedArray = convertListToArray(clearedListOfStrings);
		return clearedArray;
	}

	public static String[] convertListToArray(List<String> listOfStrings) {
		String[] strArray = new String[listOfStrings.size()];
		for (int i = 0; i < listOfStrings.size(); i++) {
			strArray[i] = listOfStrings.get(i);
		}
		return strArray;
	}

	/**
	 * A null str or a null list element throws here. The array overload below maps a null str to
	 * an empty string instead.
	 */
	public static boolean checkValueAlreadyExists(List<String> listOfStrings,
			String str) {
		for (int i = 0; i < listOfStrings.size(); i++) {
			String arrayElementTrim = listOfStrings.get(i).trim();
			String strTrim = str.trim();
			if (arrayElementTrim.equalsIgnoreCase(strTrim)) {
				return true;
			}
		}
		return false;
	}

	/*
	 * Checks if a given value already exists in the array (ignoring case and
	 * surrounding whitespace).
	 * 
	 * @param stringArray - the current array of values
	 * 
	 * @param str - the value to look for; null is treated as empty string
	 * 
	 * @return true if the value is already in the array, else false
	 */
	public static boolean checkValueAlreadyExists(String[] stringArray,
			String str) {
		if (str == null) {
			str = "";
		}

		for (String currentString : stringArray) {
			String currentStringTrim = currentString.trim();
			String strTrim = str.trim();
			if (currentStringTrim.equalsIgnoreCase(strTrim)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Elements are joined without spaces. An empty array gives an empty string, and a single
	 * element gives no comma.
	 */
	public static String createCommaSeparatedList(String[] strArray) {
		String commaSeparatedList = "";
		for (int i = 0; i < strArray.length; i++) {
			commaSeparatedList += strArray[i];
			if (i < strArray.length - 1) {
				commaSeparatedList += ",";
			}
		}
		return commaSeparatedList;
	}

	/**
	 * Adds a slash at the end of the path
	 * 
	 * @param path
	 * @return the path with a slash at the end
	 */
	public static String addSlash(String path) {
		// The slash is appended unconditionally, so a path that already ends in a slash gets a
		// second one.
		return path + "/";
	}

	/**
	 * Deletes the extension of a string (for example the filename) if it
	 * exists.<br>
	 * <br>
	 * The extension of a string that will be deleted starts with the last point
	 * within the string.
	 * 
	 * @param string
	 *            the string whose extension will be deleted
	 * @return the input string without the extension if the extension for
	 *         example <code>.prj</code> exists, else return the input string
	 */
	public static String deleteExtension(String string) {
		// The last dot anywhere in the string counts. "map.osm" gives "map", "x.tar.gz" gives
		// "x.tar", and ".hidden" gives an empty string.
		int lastIndexOf = string.lastIndexOf('.');
		if (lastIndexOf != -1) {
			string = string.substring(0, lastIndexOf);
		}
		return string;
	}

	/**
	 * Delete the old extension (if it exists) of a string and add the new
	 * extension at the end.<br>
	 * <br>
	 * The old extension begins with the last point within the string.
	 * 
	 * @param string
	 *            where the new extension will be added
	 * @param extension
	 *            the extension that will be added. Prefixing with dot is
	 *            optional
	 * @return the input string with the new extension at the end
	 */
	public static String addExtension(String string, String extension) {
		// "roads.osm" with "shp" or with ".shp" both give "roads.shp".
		String stringWithoutExtension = deleteExtension(string);
		String dot = ".";
		if (extension.startsWith(dot)) {
			return stringWithoutExtension + extension;
		} else {
			return stringWithoutExtension + dot + extension;
		}
	}

	/**
	 * Delete the suffix of a string if this one exists.
	 * 
	 * @param string  - the string that contains the suffix
	 * @param suffix - if the suffix exists that one will be delete
	 * @return - if the suffix exists the string without the suffix, 
	 * otherwise the unchanged string
	 */
	public static String deleteSuffixIfExists(String string, String suffix) {
		// An empty suffix always matches and leaves the string unchanged.
		if (string.endsWith(suffix)) {
			int beginIndex = 0;
			int stringLength = string.length();
			int suffixLength = suffix.length();
			int endIndex = stringLength - suffixLength;
			string = string.substring(beginIndex, endIndex);
		}
		return string;
	}
}
