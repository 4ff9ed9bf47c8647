package org.n52.osm2nds.parameters.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "listElementNoYes" })
@XmlRootElement(name = "slowDown_barrier_restrictions")
public class SlowDownBarrierRestrictions {

    // Filled by JAXB from the child elements; it stays null when the XML has none.
    protected List<ListElementNoYes> listElementNoYes;

    /**
     * Gets the value of the listElementNoYes property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the listElementNoYes property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getListElementNoYes().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ListElementNoYes }
     * 
     * 
     */
    public List<ListElementNoYes> getListElementNoYes() {
        // Lazy creation means callers never see null: an empty section reads as an empty list, and
        // items added to it persist in this object.
        if (listElementNoYes == null) {
            listElementNoYes = new ArrayList<ListElementNoYes>();
        }
        return this.listElementNoYes;
    }

}
