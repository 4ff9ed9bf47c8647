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
@XmlType(name = "", propOrder = { "listElementString" })
@XmlRootElement(name = "speed_highway_variables")
public class SpeedHighwayVariables {

    // Filled by JAXB from the listElementString children of speed_highway_variables; it stays null
    // when the XML element has none.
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
     * 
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
        // Lazy creation means callers never see null: an absent list yields an empty mutable list,
        // and any additions are stored in this object.
        if (listElementString == null) {
            listElementString = new ArrayList<ListElementString>();
        }
        return this.listElementString;
    }

}
