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
 * {@link CaseOneway } elements.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "caseOneway"
})
@XmlRootElement(name = "oneway_highway_implications")
public class OnewayHighwayImplications {

    // Stays null until it is first accessed; JAXB fills this field from repeated caseOneway
    // children.
    protected List<CaseOneway> caseOneway;

    /**
     * Gets the value of the caseOneway property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the caseOneway property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getCaseOneway().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CaseOneway }
     *
     *
     */
    public List<CaseOneway> getCaseOneway() {
        // Lazy creation means callers always get a non-null list, even when the XML has no cases.
        if (caseOneway == null) {
            caseOneway = new ArrayList<CaseOneway>();
        }
        // Returns the live list, so changes a caller makes are kept inside this object and are
        // marshalled with it.
        return this.caseOneway;
    }

}
