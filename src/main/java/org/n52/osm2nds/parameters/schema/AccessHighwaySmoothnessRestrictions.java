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
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}listElementNoYes" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "listElementNoYes" })
@XmlRootElement(name = "access_highway_smoothness_restrictions")
public class AccessHighwaySmoothnessRestrictions {

	// JAXB fills this field directly because of FIELD access. It stays null until JAXB or the
	// getter creates the list.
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
		// Lazy creation means callers never see null. Additions to the returned list change this
		// object.
		if (listElementNoYes == null) {
			listElementNoYes = new ArrayList<ListElementNoYes>();
		}
		return this.listElementNoYes;
	}

}
