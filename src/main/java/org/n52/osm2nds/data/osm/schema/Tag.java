package org.n52.osm2nds.data.osm.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="k" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="v" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "tag")
public class Tag {

    /**
     * Key and value are both required strings in the schema.
     */
    @XmlAttribute(required = true)
    protected String k;
    @XmlAttribute(required = true)
    protected String v;

    /**
     * Gets the value of the k property.
     * 
     */
    public String getK() {
        // Key of the tag, compared when looking up values such as restriction.
        return k;
    }

    /**
     * Sets the value of the k property.
     * 
     */
    public void setK(String value) {
        this.k = value;
    }

    /**
     * Gets the value of the v property.
     * 
     */
    public String getV() {
        // Value stored for the key, returned as read from the XML.
        return v;
    }

    /**
     * Sets the value of the v property.
     * 
     */
    public void setV(String value) {
        this.v = value;
    }

}
