package org.n52.osm2nds.parameters.schema;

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
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="barrierDelayConstant" use="required" type="{http://www.w3.org/2001/XMLSchema}float" />
 *       &lt;attribute name="highwaySlowDownFactor" use="required" type="{http://www.w3.org/2001/XMLSchema}float" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "driveTime_slowDown_delay")
public class DriveTimeSlowDownDelay {

	/**
	 * Both attributes are primitive floats that default to 0.0, so a value that was never set
	 * cannot be told apart from an explicit 0.
	 */
	@XmlAttribute(name = "barrierDelayConstant", required = true)
	protected float barrierDelayConstant;
	@XmlAttribute(name = "highwaySlowDownFactor", required = true)
	protected float highwaySlowDownFactor;

	/**
	 * Gets the value of the barrierDelayConstant property.
	 * 
	 */
	public float getBarrierDelayConstant() {
		// This returns 0.0 if the value was never set, not null.
		return barrierDelayConstant;
	}

	/**
	 * Sets the value of the barrierDelayConstant property.
	 * 
	 */
	public void setBarrierDelayConstant(float value) {
		this.barrierDelayConstant = value;
	}

	/**
	 * Gets the value of the highwaySlowDownFactor property.
	 * 
	 */
	public float getHighwaySlowDownFactor() {
		// This returns 0.0 if the value was never set, not null.
		return highwaySlowDownFactor;
	}

	/**
	 * Sets the value of the highwaySlowDownFactor property.
	 * 
	 */
	public void setHighwaySlowDownFactor(float value) {
		this.highwaySlowDownFactor = value;
	}

}
