package org.n52.osm2nds.parameters.schema;

/**
 * ListElementFloat made comparable: elements are ordered by the length
 * of their keys.
 *
 */
public class ListElementFloatComparable extends ListElementFloat implements Comparable {
    /*
     * CONSTRUCTORS
     */

    public ListElementFloatComparable(ListElementFloat listElement) {
        // Copies the key and the value from the source element.
        this.setKey(listElement.getKey());
        this.setValue(listElement.getValue());
    }

    /*
     * COMPARISON METHODS
     */
    @Override
    public int compareTo(Object compareToListElementObject) {

        // Throws ClassCastException when the other object is not a ListElementFloat, and
        // NullPointerException when it is null.
        ListElementFloat compareToListElement = (ListElementFloat) compareToListElementObject;
        String compareToKey = compareToListElement.getKey();
        // Throws NullPointerException when either key is null; only the key length is compared,
        // never the characters or the value.
        int lengthKey = this.key.length();
        int lengthCompareToKey = compareToKey.length();

        if (lengthKey < lengthCompareToKey) {
            return -1;
        } else if (lengthKey > lengthCompareToKey) {
            return +1;
        } else {
            // Keys of equal length compare as equal, for example "abc" and "xyz", so a stable sort
            // keeps their input order.
            return 0;
        }
    }
}
