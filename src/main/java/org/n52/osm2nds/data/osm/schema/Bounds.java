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
 *       &lt;attribute name="minlat" use="required" type="{http://www.w3.org/2001/XMLSchema}float" />
 *       &lt;attribute name="minlon" use="required" type="{http://www.w3.org/2001/XMLSchema}float" />
 *       &lt;attribute name="maxlat" use="required" type="{http://www.w3.org/2001/XMLSchema}float" />
 *       &lt;attribute name="maxlon" use="required" type="{http://www.w3.org/2001/XMLSchema}float" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "bounds")
public class Bounds {

    /**
     * Bounding box of the file; JAXB reads these required attributes straight into the fields.
     */
    @XmlAttribute(required = true)
    protected float minlat;
    @XmlAttribute(required = true)
    protected float minlon;
    @XmlAttribute(required = true)
    protected float maxlat;
    @XmlAttribute(required = true)
    protected float maxlon;

    /**
     * Gets the value of the minlat property.
     * 
     */
    public float getMinlat() {
        // Returns 0 when the attribute was absent, since a primitive float cannot be null.
        return minlat;
    }

    /**
     * Sets the value of the minlat property.
     * 
     */
    public void setMinlat(float value) {
        this.minlat = value;
    }

    /**
     * Gets the value of the minlon property.
     * 
     */
    public float getMinlon() {
        return minlon;
    }

    /**
     * Sets the value of the minlon property.
     * 
     */
    public void setMinlon(float value) {
        this.minlon = value;
    }

    /**
     * Gets the value of the maxlat property.
     * 
     */
    public float getMaxlat() {
        return maxlat;
    }

    /**
     * Sets the value of the maxlat property.
     * 
     */
    public void setMaxlat(float value) {
        this.maxlat = value;
    }

    /**
     * Gets the value of the maxlon property.
     * 
     */
    public float getMaxlon() {
        return maxlon;
    }

    /**
     * Sets the value of the maxlon property.
     * 
     */
    public void setMaxlon(float value) {
        this.maxlon = value;
    }

}
