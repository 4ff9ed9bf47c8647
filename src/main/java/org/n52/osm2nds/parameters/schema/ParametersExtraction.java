package org.n52.osm2nds.parameters.schema;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * PARAMETERS_EXTRACTION:
 * helper functions to extract values from the list parameters of the
 * JAXB parameter classes:
 *  - looking up values by key,
 *  - getting the "else" values with a default and
 *  - sorting list elements by the length of their keys (ascending/ descending)
 */
public class ParametersExtraction {

    /**
     * Sentinel returned for a missing float key, so any real value equal to -999999.0 is treated
     * as absent.
     */
    private static final float NOT_EXISTENT_FLOAT_ELSE_VALUE = -999999.0F;

    /* this method checks in a list of list-element-string-values whether one of the keys equals the key we look for and if so
     * it returns the related value, otherwise null
     */
    public static String getListElementValueString(String key, List<ListElementString> listOfListElements) {
        // Returns the first match in list order; any later duplicate keys are ignored.
        for (ListElementString listElement : listOfListElements) {
            String currentKey = listElement.getKey();
            // The comparison ignores case, so "Else" matches "else"; a null key on an element
            // throws NullPointerException, while a null search key never matches.
            if (currentKey.equalsIgnoreCase(key)) {
                return listElement.getValue();
            }
        }
        return null;
    }

    /* this method checks in a list of list-element-yes_no-values whether one of the keys equals the key we look for and if so
     * it returns the related value, otherwise null
     */
    public static String getListElementValueNoYes(String key, List<ListElementNoYes> listOfListElements) {
        // Returns the first match in list order; any later duplicate keys are ignored.
        for (ListElementNoYes listElement : listOfListElements) {
            String currentKey = listElement.getKey();
            // The comparison ignores case; a null element key throws NullPointerException.
            if (currentKey.equalsIgnoreCase(key)) {
                return listElement.getValue();
            }
        }
        return null;
    }

    /* this method checks in a list of list-element-float-values whether one of the keys equals the key we look for and if so
     * it returns the related value
     */
    public static float getListElementValueFloat(String key, List<ListElementFloat> listOfListElements) {
        // Returns the first match in list order; any later duplicate keys are ignored.
        for (ListElementFloat listElement : listOfListElements) {
            String currentKey = listElement.getKey();
            // The comparison ignores case; a null element key throws NullPointerException.
            if (currentKey.equalsIgnoreCase(key)) {
                return listElement.getValue();
            }
        }
        return NOT_EXISTENT_FLOAT_ELSE_VALUE; /* marker for a key that was not found */
    }

    /* this method returns the else value via getting value with key "else" */
    public static String getElseValue(List<ListElementString> listOfListElements, String defaultElseValue) {
        String elseValue = getListElementValueString("else", listOfListElements);
        // An empty string counts as missing, so "else" mapped to "" falls back to the default.
        if (elseValue != null && !elseValue.equalsIgnoreCase("")) {
            return elseValue;
        } else {
            return defaultElseValue;
        }
    }

    /* this method returns the else value via getting value with key "else" */
    public static String getElseValueNoYes(List<ListElementNoYes> listOfListElements, String defaultElseValue) {
        String elseValue = getListElementValueNoYes("else", listOfListElements);
        // An empty string counts as missing, so it falls back to the default.
        if (elseValue != null && !elseValue.equalsIgnoreCase("")) {
            return elseValue;
        } else {
            return defaultElseValue;
        }
    }

    /* this method returns the else value via getting value with key "else" */
    public static Float getElseValueFloat(List<ListElementFloat> listOfListElements, Float defaultElseValue) {
        float elseValue = getListElementValueFloat("else", listOfListElements);
        // A value of 0 counts as missing, because a required float attribute that is left unset
        // reads as 0.0; an explicit "else" of 0 therefore also returns the default.
        if (elseValue == NOT_EXISTENT_FLOAT_ELSE_VALUE || elseValue == 0) {
            return defaultElseValue;
        } else {
            // The primitive value is autoboxed into the Float return type.
            return elseValue;
        }
    }

    /* 
     * this method sorts the list elements by the length of their keys, either in ascending or in descending order
     * (parameters: direction = true/ false), using ListElementStringComparable
     */
    public static List<ListElementString> sortListByKeysString(List<ListElementString> listOfListElements, boolean direction) {

        // Each element is wrapped in a copy, so the input list and its order are left unchanged.
        List<ListElementStringComparable> listOfListElementComparables = new ArrayList<>();

        for (ListElementString listElement : listOfListElements) {

            ListElementStringComparable listElementComparable = new ListElementStringComparable(listElement);
            listOfListElementComparables.add(listElementComparable);
        }

        // True sorts shortest key first, and false sorts longest key first, for example "a", "ab",
        // "abc" becomes "abc", "ab", "a".
        if (direction) {

            // Collections.sort is stable, so keys of equal length keep their input order in
            // ascending mode.
            Collections.sort(listOfListElementComparables);
        } else {

            // Reversing the natural order also keeps keys of equal length in their input order,
            // because the reversed comparator still returns 0 for them.
            Comparator comparator = Collections.reverseOrder();
            Collections.sort(listOfListElementComparables, comparator);
        }

        /* now we need to rebuild the list of ListElementStrings instead of ListElementStringComparable again */
        List<ListElementString> listOfSortedListElements = new ArrayList<>();
        for (ListElementStringComparable listElementComparable : listOfListElementComparables) {
            listOfSortedListElements.add(listElementComparable);
        }

        return listOfSortedListElements;
    }

    /* 
     * this method sorts the list elements by the length of their keys, either in ascending or in descending order
     * (parameters: direction = true/ false), using ListElementFloatComparable
     */
    public static List<ListElementFloat> sortListByKeysFloat(List<ListElementFloat> listOfListElements, boolean direction) {

        // Each element is wrapped in a copy, so the input list and its order are left unchanged.
        List<ListElementFloatComparable> listOfListElementComparables = new ArrayList<>();

        for (ListElementFloat listElement : listOfListElements) {

            ListElementFloatComparable listElementComparable = new ListElementFloatComparable(listElement);
            listOfListElementComparables.add(listElementComparable);
        }

        // True sorts shortest key first, and false sorts longest key first.
        if (direction) {

            // The sort is stable, so keys of equal length keep their input order.
            Collections.sort(listOfListElementComparables);
        } else {

            // The reversed comparator returns 0 for keys of equal length, so their input order is
            // kept.
            Comparator comparator = Collections.reverseOrder();
            Collections.sort(listOfListElementComparables, comparator);
        }

        /* now we need to rebuild the list of ListElementFloats instead of ListElementFloatComparable again */
        List<ListElementFloat> listOfSortedListElements = new ArrayList<>();
        for (ListElementFloatComparable listElementComparable : listOfListElementComparables) {
            listOfSortedListElements.add(listElementComparable);
        }

        return listOfSortedListElements;
    }

}
