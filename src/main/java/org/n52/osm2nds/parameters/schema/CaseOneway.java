package org.n52.osm2nds.parameters.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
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
 *         &lt;element ref="{}listElementString" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="interpret_as_oneway" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "listElementString" })
@XmlRootElement(name = "caseOneway")
public class CaseOneway {

	// Marked required. The list is still read and written through the field directly.
	@XmlElement(required = true)
	protected List<ListElementString> listElementString;
	// Holds the required interpret_as_oneway attribute. It is null until the attribute is set or
	// unmarshalled.
	@XmlAttribute(name = "interpret_as_oneway", required = true)
	protected String interpretAsOneway;

	/**
	 * Gets the value of the listElementString property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object.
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
		if (listElementString == null) {
			listElementString = new ArrayList<ListElementString>();
		}
		return this.listElementString;
	}

	// Passing null makes the next getListElementString call create a fresh empty list.
	public void setListElementString(List<ListElementString> listElementString) {
		this.listElementString = listElementString;
	}

	/**
	 * Gets the value of the interpretAsOneway property.
	 * 
	 * possible object is {@link String }
	 * 
	 */
	public String getInterpretAsOneway() {
		return interpretAsOneway;
	}

	/**
	 * Sets the value of the interpretAsOneway property.
	 * 
	 * allowed object is {@link String }
	 * 
	 */
	public void setInterpretAsOneway(String value) {
		this.interpretAsOneway = value;
	}

}
