package org.n52.osm2nds.parameters.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type holding a list of
 * {@link ListElementString } elements.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "listElementString"
})
@XmlRootElement(name = "maxspeed_highway_implications")
public class MaxspeedHighwayImplications {

    // Stays null until it is first accessed; JAXB fills this field directly from repeated
    // listElementString children.
    protected List<ListElementString> listElementString;

    /**
     * Gets the value of the listElementString property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the listElementString property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getListElementString().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ListElementString }
     *
     *
     */
    public List<ListElementString> getListElementString() {
        // Lazy creation means callers always get a non-null list, even when the XML has no list
        // elements.
        if (listElementString == null) {
            listElementString = new ArrayList<ListElementString>();
        }
        // Returns the live list rather than a copy, so any additions a caller makes are marshalled
        // with this object.
        return this.listElementString;
    }

}
