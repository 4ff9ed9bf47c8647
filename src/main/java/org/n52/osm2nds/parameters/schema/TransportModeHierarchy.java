package org.n52.osm2nds.parameters.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "orderElement" })
@XmlRootElement(name = "transport_mode_hierarchy")
public class TransportModeHierarchy {

    // Marked required in the schema binding, but unmarshalling without validation can still leave
    // this null when no orderElement is present.
    @XmlElement(required = true)
    protected List<OrderElement> orderElement;

    /**
     * Gets the value of the orderElement property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the orderElement property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getOrderElement().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link OrderElement }
     * 
     * 
     */
    public List<OrderElement> getOrderElement() {
        // Lazy creation returns an empty list instead of null. The returned list is live, so
        // reordering it changes the stored hierarchy.
        if (orderElement == null) {
            orderElement = new ArrayList<OrderElement>();
        }
        return this.orderElement;
    }

}
