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
@XmlType(name = "", propOrder = { "listElementFloat" })
@XmlRootElement(name = "weight_highway_units")
public class WeightHighwayUnits {

    // Filled by JAXB from the listElementFloat children of weight_highway_units; it stays null
    // when the XML element has none.
    protected List<ListElementFloat> listElementFloat;

    /**
     * Gets the value of the listElementFloat property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the listElementFloat property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getListElementFloat().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ListElementFloat }
     * 
     * 
     */
    public List<ListElementFloat> getListElementFloat() {
        // Lazy creation means callers never see null: an empty section yields an empty mutable
        // list, and changes to it are kept in this object.
        if (listElementFloat == null) {
            listElementFloat = new ArrayList<ListElementFloat>();
        }
        return this.listElementFloat;
    }

}
