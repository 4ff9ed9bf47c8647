package org.n52.osm2nds.data.osm.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type: the &lt;osm> root element with its bounds, nodes, ways
 * and relations.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "bounds",
    "node",
    "way",
    "relation"
})
@XmlRootElement(name = "osm")
public class Osm {

    // Without XmlElement annotations the element names are the field names, e.g. <node>. They are
    // written in the propOrder order: bounds, node, way, relation.
    protected Bounds bounds;
    protected List<Node> node;
    protected List<Way> way;
    protected List<Relation> relation;
    // version and generator are optional attributes, and an absent one stays null.
    @XmlAttribute
    protected String version;
    @XmlAttribute
    protected String generator;

    /**
     * Gets the value of the bounds property.
     * 
     */
    public Bounds getBounds() {
        // null if the file has no bounds element.
        return bounds;
    }

    /**
     * Sets the value of the bounds property.
     * 
     */
    public void setBounds(Bounds value) {
        this.bounds = value;
    }

    /**
     * Gets the value of the node property, the live list.
     * 
     */
    public List<Node> getNode() {
        // The list is created on first access, so this never returns null. A file without nodes
        // gives an empty list.
        if (node == null) {
            node = new ArrayList<Node>();
        }
        return this.node;
    }

    /**
     * Sets the value of the node property.
     * 
     */
    public void setNode(List<Node> node) {
        // Passing null is allowed, and the next getNode then creates a new empty list.
        this.node = node;
    }

    /**
     * Gets the value of the way property, the live list.
     * 
     */
    public List<Way> getWay() {
        if (way == null) {
            way = new ArrayList<Way>();
        }
        return this.way;
    }

    /**
     * Sets the value of the way property.
     * 
     */
    public void setWay(List<Way> way) {
        // null is allowed here too, and getWay recreates an empty list.
        this.way = way;
    }

    /**
     * Gets the value of the relation property, the live list.
     * 
     */
    public List<Relation> getRelation() {
        if (relation == null) {
            relation = new ArrayList<Relation>();
        }
        return this.relation;
    }

    /**
     * Sets the value of the relation property.
     * 
     */
    public void setRelation(List<Relation> relation) {
        // A null list is replaced by an empty one on the next getRelation.
        this.relation = relation;
    }

    /**
     * Gets the value of the version property.
     * 
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     * 
     */
    public void setVersion(String value) {
        this.version = value;
    }

    /**
     * Gets the value of the generator property.
     * 
     */
    public String getGenerator() {
        return generator;
    }

    /**
     * Sets the value of the generator property.
     * 
     */
    public void setGenerator(String value) {
        this.generator = value;
    }

}
