package org.n52.osm2nds.data.osm.schema;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type: a way's reference to one of its nodes, e.g.
 *   &lt;nd ref="4711"/>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "nd")
public class Nd {

    /**
     * required only takes effect when unmarshalling validates against a schema. Plain JAXB leaves
     * ref null if it is absent, so callers of getRef must allow null.
     */
    @XmlAttribute(required = true)
    protected BigInteger ref;

    /**
     * Gets the value of the ref property.
     * 
     */
    public BigInteger getRef() {
        return ref;
    }

    /**
     * Sets the value of the ref property.
     * 
     */
    public void setRef(BigInteger value) {
        this.ref = value;
    }

}
