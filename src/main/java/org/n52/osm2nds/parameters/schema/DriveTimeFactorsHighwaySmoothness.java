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
 *         &lt;element ref="{}listElementFloat" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "listElementFloat" })
@XmlRootElement(name = "driveTimeFactors_highway_smoothness")
public class DriveTimeFactorsHighwaySmoothness {

	// JAXB fills this field directly because of FIELD access. It stays null until JAXB or the
	// getter creates the list.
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
		// Lazy creation means callers never see null, and an element without listElementFloat
		// children still yields an empty list.
		if (listElementFloat == null) {
			listElementFloat = new ArrayList<ListElementFloat>();
		}
		return this.listElementFloat;
	}

}
