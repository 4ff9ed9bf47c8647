package org.n52.osm2nds.parameters.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/** 
 * ListElementFloat:
 * JAXB class of a list element with a required string key and a required
 * float value, e.g.
 *   <listElementFloat key="..." value="1.0"/>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "listElementFloat")
public class ListElementFloat {

    /**
     * Bound by field access, so JAXB reads and writes this field directly and the getters and
     * setters are never used during unmarshalling.
     */
    @XmlAttribute(name = "key", required = true)
    protected String key;
    /**
     * A primitive float has no null state: when the attribute is absent from the XML, the value
     * stays 0.0, which cannot be told apart from an explicit "0".
     */
    @XmlAttribute(name = "value", required = true)
    protected float value;

    /**
     * Gets the value of the key property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getKey() {
        return key;
    }

    /**
     * Sets the value of the key property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setKey(String value) {
        this.key = value;
    }

    /**
     * Gets the value of the value property.
     * 
     */
    public float getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     */
    public void setValue(float value) {
        this.value = value;
    }

}
