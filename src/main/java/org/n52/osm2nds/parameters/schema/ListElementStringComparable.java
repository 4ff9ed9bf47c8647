/*
 * Copies a ListElementString's key and value so lists of string elements can be sorted by key
 * length, with equal-length keys comparing as 0 and keeping their order under a stable sort such
 * as Collections.sort.
 */
package org.n52.osm2nds.parameters.schema;

/**
 * ListElementString made comparable: elements are ordered by the length
 * of their keys.
 *
 */
public class ListElementStringComparable extends ListElementString implements Comparable {
    /*
     * CONSTRUCTORS
     */

    public ListElementStringComparable(ListElementString listElement) {
        this.setKey(listElement.getKey());
        this.setValue(listElement.getValue());
    }

    /*
     * COMPARISON METHODS
     */
    @Override
    public int compareTo(Object compareToListElementObject) {

        // The argument must be a ListElementString, or the cast throws ClassCastException, and a
        // null key on either side throws NullPointerException.
        ListElementString compareToListElement = (ListElementString) compareToListElementObject;
        String compareToKey = compareToListElement.getKey();
        int lengthKey = this.key.length();
        int lengthCompareToKey = compareToKey.length();

        // For example, the key "else" (length 4) against "motorway" (length 8) gives -1, so
        // shorter keys come first in ascending order.
        if (lengthKey < lengthCompareToKey) {
            return -1;
        } else if (lengthKey > lengthCompareToKey) {
            return +1;
        } else {
            return 0;
        }
    }
}
