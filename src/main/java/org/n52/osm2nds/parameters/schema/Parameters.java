package org.n52.osm2nds.parameters.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * READ IN PARAMETERS
 * <p>
 * Java class for the root element "parameters", holding all parameter
 * sections as required child elements.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "transportModeHierarchy",
    "accessBarrierRestrictions",
    "accessBarrierRestrictionsInterpretation",
    "slowDownBarrierRestrictions",
    "accessHighwayRestrictions",
    "accessHighwayRestrictionsInterpretation",
    "accessHighwayTracktypeRestrictions",
    "driveTimeFactorsHighwayTracktype",
    "accessHighwaySurfaceRestrictions",
    "driveTimeFactorsHighwaySurface",
    "accessHighwaySmoothnessRestrictions",
    "driveTimeFactorsHighwaySmoothness",
    "onewayHighwayImplications",
    "maxspeedHighwayImplications",
    "avspeedHighwayImplications",
    "speedHighwayVariables",
    "speedHighwayUnits",
    "lengthHighwayUnits",
    "weightHighwayUnits",
    "driveTimeSlowDownDelay"
})
@XmlRootElement(name = "parameters")
public class Parameters {

    // Every section is marked required, but that only affects schema generation and validation;
    // without a schema, an element that is missing leaves this field null.
    @XmlElement(name = "transport_mode_hierarchy", required = true)
    protected TransportModeHierarchy transportModeHierarchy;
    // The XML element names mix underscores and camelCase, for example
    // slowDown_barrier_restrictions, so each name must be matched exactly.
    @XmlElement(name = "access_barrier_restrictions", required = true)
    protected AccessBarrierRestrictions accessBarrierRestrictions;
    @XmlElement(name = "access_barrier_restrictions_interpretation", required = true)
    protected AccessBarrierRestrictionsInterpretation accessBarrierRestrictionsInterpretation;
    // The propOrder lists slowDownBarrierRestrictions after
    // accessBarrierRestrictionsInterpretation, and marshalling writes the elements in that order
    // rather than in the order of the accessors.
    @XmlElement(name = "slowDown_barrier_restrictions", required = true)
    protected SlowDownBarrierRestrictions slowDownBarrierRestrictions;
    @XmlElement(name = "access_highway_restrictions", required = true)
    protected AccessHighwayRestrictions accessHighwayRestrictions;
    @XmlElement(name = "access_highway_restrictions_interpretation", required = true)
    protected AccessHighwayRestrictionsInterpretation accessHighwayRestrictionsInterpretation;
    @XmlElement(name = "access_highway_tracktype_restrictions", required = true)
    protected AccessHighwayTracktypeRestrictions accessHighwayTracktypeRestrictions;
    // The driveTimeFactors sections follow their matching access restriction sections in
    // propOrder; the names in propOrder must match the Java field names, or JAXB context creation
    // fails.
    @XmlElement(name = "driveTimeFactors_highway_tracktype", required = true)
    protected DriveTimeFactorsHighwayTracktype driveTimeFactorsHighwayTracktype;
    @XmlElement(name = "access_highway_surface_restrictions", required = true)
    protected AccessHighwaySurfaceRestrictions accessHighwaySurfaceRestrictions;
    @XmlElement(name = "driveTimeFactors_highway_surface", required = true)
    protected DriveTimeFactorsHighwaySurface driveTimeFactorsHighwaySurface;
    @XmlElement(name = "access_highway_smoothness_restrictions", required = true)
    protected AccessHighwaySmoothnessRestrictions accessHighwaySmoothnessRestrictions;
    @XmlElement(name = "driveTimeFactors_highway_smoothness", required = true)
    protected DriveTimeFactorsHighwaySmoothness driveTimeFactorsHighwaySmoothness;
    // The implication sections hold keyed lists, which ParametersExtraction reads.
    @XmlElement(name = "oneway_highway_implications", required = true)
    protected OnewayHighwayImplications onewayHighwayImplications;
    @XmlElement(name = "maxspeed_highway_implications", required = true)
    protected MaxspeedHighwayImplications maxspeedHighwayImplications;
    @XmlElement(name = "avspeed_highway_implications", required = true)
    protected AvspeedHighwayImplications avspeedHighwayImplications;
    // Speed, length and weight sections follow in this order, with the slow-down delay last.
    @XmlElement(name = "speed_highway_variables", required = true)
    protected SpeedHighwayVariables speedHighwayVariables;
    @XmlElement(name = "speed_highway_units", required = true)
    protected SpeedHighwayUnits speedHighwayUnits;
    @XmlElement(name = "length_highway_units", required = true)
    protected LengthHighwayUnits lengthHighwayUnits;
    @XmlElement(name = "weight_highway_units", required = true)
    protected WeightHighwayUnits weightHighwayUnits;
    // The last element in propOrder, so it is written last when marshalling.
    @XmlElement(name = "driveTime_slowDown_delay", required = true)
    protected DriveTimeSlowDownDelay driveTimeSlowDownDelay;

    /**
     * Gets the value of the transportModeHierarchy property.
     *
     * @return possible object is {@link TransportModeHierarchy }
     *
     */
    public TransportModeHierarchy getTransportModeHierarchy() {
        // Returns null when the document lacked this element and no validation was applied.
        return transportModeHierarchy;
    }

    /**
     * Sets the value of the transportModeHierarchy property.
     *
     * @param value allowed object is {@link TransportModeHierarchy }
     *
     */
    public void setTransportModeHierarchy(TransportModeHierarchy value) {
        // Accepts null; marshalling then omits the element even though it is marked required.
        this.transportModeHierarchy = value;
    }

    /**
     * Gets the value of the slowDownBarrierRestrictions property.
     *
     * @return possible object is {@link SlowDownBarrierRestrictions }
     *
     */
    public SlowDownBarrierRestrictions getSlowDownBarrierRestrictions() {
        // Returns null when the element is absent.
        return slowDownBarrierRestrictions;
    }

    /**
     * Sets the value of the slowDownBarrierRestrictions property.
     *
     * @param value allowed object is {@link SlowDownBarrierRestrictions }
     *
     */
    public void setSlowDownBarrierRestrictions(SlowDownBarrierRestrictions value) {
        this.slowDownBarrierRestrictions = value;
    }

    /**
     * Gets the value of the accessBarrierRestrictions property.
     *
     * @return possible object is {@link AccessBarrierRestrictions }
     *
     */
    public AccessBarrierRestrictions getAccessBarrierRestrictions() {
        // Returns null when the element is absent.
        return accessBarrierRestrictions;
    }

    /**
     * Sets the value of the accessBarrierRestrictions property.
     *
     * @param value allowed object is {@link AccessBarrierRestrictions }
     *
     */
    public void setAccessBarrierRestrictions(AccessBarrierRestrictions value) {
        this.accessBarrierRestrictions = value;
    }

    /**
     * Gets the value of the accessBarrierRestrictionsInterpretation property.
     *
     * @return possible object is
     * {@link AccessBarrierRestrictionsInterpretation }
     *
     */
    public AccessBarrierRestrictionsInterpretation getAccessBarrierRestrictionsInterpretation() {
        // Returns null when the element is absent.
        return accessBarrierRestrictionsInterpretation;
    }

    /**
     * Sets the value of the accessBarrierRestrictionsInterpretation property.
     *
     * @param value allowed object is
     * {@link AccessBarrierRestrictionsInterpretation }
     *
     */
    public void setAccessBarrierRestrictionsInterpretation(AccessBarrierRestrictionsInterpretation value) {
        this.accessBarrierRestrictionsInterpretation = value;
    }

    /**
     * Gets the value of the accessHighwayRestrictions property.
     *
     * @return possible object is {@link AccessHighwayRestrictions }
     *
     */
    public AccessHighwayRestrictions getAccessHighwayRestrictions() {
        // Returns null when the element is absent.
        return accessHighwayRestrictions;
    }

    /**
     * Sets the value of the accessHighwayRestrictions property.
     *
     * @param value allowed object is {@link AccessHighwayRestrictions }
     *
     */
    public void setAccessHighwayRestrictions(AccessHighwayRestrictions value) {
        this.accessHighwayRestrictions = value;
    }

    /**
     * Gets the value of the accessHighwayRestrictionsInterpretation property.
     *
     * @return possible object is
     * {@link AccessHighwayRestrictionsInterpretation }
     *
     */
    public AccessHighwayRestrictionsInterpretation getAccessHighwayRestrictionsInterpretation() {
        // Returns null when the element is absent.
        return accessHighwayRestrictionsInterpretation;
    }

    /**
     * Sets the value of the accessHighwayRestrictionsInterpretation property.
     *
     * @param value allowed object is
     * {@link AccessHighwayRestrictionsInterpretation }
     *
     */
    public void setAccessHighwayRestrictionsInterpretation(AccessHighwayRestrictionsInterpretation value) {
        this.accessHighwayRestrictionsInterpretation = value;
    }

    /**
     * Gets the value of the accessHighwayTracktypeRestrictions property.
     *
     * @return possible object is {@link AccessHighwayTracktypeRestrictions }
     *
     */
    public AccessHighwayTracktypeRestrictions getAccessHighwayTracktypeRestrictions() {
        // Returns null when the element is absent.
        return accessHighwayTracktypeRestrictions;
    }

    /**
     * Sets the value of the accessHighwayTracktypeRestrictions property.
     *
     * @param value allowed object is {@link AccessHighwayTracktypeRestrictions
     * }
     *
     */
    public void setAccessHighwayTracktypeRestrictions(AccessHighwayTracktypeRestrictions value) {
        this.accessHighwayTracktypeRestrictions = value;
    }

    /**
     * Gets the value of the driveTimeFactorsHighwayTracktype property.
     *
     * @return possible object is {@link DriveTimeFactorsHighwayTracktype }
     *
     */
    public DriveTimeFactorsHighwayTracktype getDriveTimeFactorsHighwayTracktype() {
        // Returns null when the element is absent.
        return driveTimeFactorsHighwayTracktype;
    }

    /**
     * Sets the value of the driveTimeFactorsHighwayTracktype property.
     *
     * @param value allowed object is {@link DriveTimeFactorsHighwayTracktype }
     *
     */
    public void setDriveTimeFactorsHighwayTracktype(DriveTimeFactorsHighwayTracktype value) {
        this.driveTimeFactorsHighwayTracktype = value;
    }

    /**
     * Gets the value of the accessHighwaySurfaceRestrictions property.
     *
     * @return possible object is {@link AccessHighwaySurfaceRestrictions }
     *
     */
    public AccessHighwaySurfaceRestrictions getAccessHighwaySurfaceRestrictions() {
        // Returns null when the element is absent.
        return accessHighwaySurfaceRestrictions;
    }

    /**
     * Sets the value of the accessHighwaySurfaceRestrictions property.
     *
     * @param value allowed object is {@link AccessHighwaySurfaceRestrictions }
     *
     */
    public void setAccessHighwaySurfaceRestrictions(AccessHighwaySurfaceRestrictions value) {
        this.accessHighwaySurfaceRestrictions = value;
    }

    /**
     * Gets the value of the driveTimeFactorsHighwaySurface property.
     *
     * @return possible object is {@link DriveTimeFactorsHighwaySurface }
     *
     */
    public DriveTimeFactorsHighwaySurface getDriveTimeFactorsHighwaySurface() {
        // Returns null when the element is absent.
        return driveTimeFactorsHighwaySurface;
    }

    /**
     * Sets the value of the driveTimeFactorsHighwaySurface property.
     *
     * @param value allowed object is {@link DriveTimeFactorsHighwaySurface }
     *
     */
    public void setDriveTimeFactorsHighwaySurface(DriveTimeFactorsHighwaySurface value) {
        this.driveTimeFactorsHighwaySurface = value;
    }

    /**
     * Gets the value of the accessHighwaySmoothnessRestrictions property.
     *
     * @return possible object is {@link AccessHighwaySmoothnessRestrictions }
     *
     */
    public AccessHighwaySmoothnessRestrictions getAccessHighwaySmoothnessRestrictions() {
        // Returns null when the element is absent.
        return accessHighwaySmoothnessRestrictions;
    }

    /**
     * Sets the value of the accessHighwaySmoothnessRestrictions property.
     *
     * @param value allowed object is {@link AccessHighwaySmoothnessRestrictions
     * }
     *
     */
    public void setAccessHighwaySmoothnessRestrictions(AccessHighwaySmoothnessRestrictions value) {
        this.accessHighwaySmoothnessRestrictions = value;
    }

    /**
     * Gets the value of the driveTimeFactorsHighwaySmoothness property.
     *
     * @return possible object is {@link DriveTimeFactorsHighwaySmoothness }
     *
     */
    public DriveTimeFactorsHighwaySmoothness getDriveTimeFactorsHighwaySmoothness() {
        // Returns null when the element is absent.
        return driveTimeFactorsHighwaySmoothness;
    }

    /**
     * Sets the value of the driveTimeFactorsHighwaySmoothness property.
     *
     * @param value allowed object is {@link DriveTimeFactorsHighwaySmoothness }
     *
     */
    public void setDriveTimeFactorsHighwaySmoothness(DriveTimeFactorsHighwaySmoothness value) {
        this.driveTimeFactorsHighwaySmoothness = value;
    }

    /**
     * Gets the value of the onewayHighwayImplications property.
     *
     * @return possible object is {@link OnewayHighwayImplications }
     *
     */
    public OnewayHighwayImplications getOnewayHighwayImplications() {
        // Returns null when the element is absent; callers must check before calling
        // getCaseOneway.
        return onewayHighwayImplications;
    }

    /**
     * Sets the value of the onewayHighwayImplications property.
     *
     * @param value allowed object is {@link OnewayHighwayImplications }
     *
     */
    public void setOnewayHighwayImplications(OnewayHighwayImplications value) {
        this.onewayHighwayImplications = value;
    }

    /**
     * Gets the value of the maxspeedHighwayImplications property.
     *
     * @return possible object is {@link MaxspeedHighwayImplications }
     *
     */
    public MaxspeedHighwayImplications getMaxspeedHighwayImplications() {
        // Returns null when the element is absent; callers must check before reading its list.
        return maxspeedHighwayImplications;
    }

    /**
     * Sets the value of the maxspeedHighwayImplications property.
     *
     * @param value allowed object is {@link MaxspeedHighwayImplications }
     *
     */
    public void setMaxspeedHighwayImplications(MaxspeedHighwayImplications value) {
        this.maxspeedHighwayImplications = value;
    }

    /**
     * Gets the value of the avspeedHighwayImplications property.
     *
     * @return possible object is {@link AvspeedHighwayImplications }
     *
     */
    public AvspeedHighwayImplications getAvspeedHighwayImplications() {
        // Returns null when the element is absent.
        return avspeedHighwayImplications;
    }

    /**
     * Sets the value of the avspeedHighwayImplications property.
     *
     * @param value allowed object is {@link AvspeedHighwayImplications }
     *
     */
    public void setAvspeedHighwayImplications(AvspeedHighwayImplications value) {
        this.avspeedHighwayImplications = value;
    }

    /**
     * Gets the value of the speedHighwayVariables property.
     *
     * @return possible object is {@link SpeedHighwayVariables }
     *
     */
    public SpeedHighwayVariables getSpeedHighwayVariables() {
        // Returns null when the element is absent.
        return speedHighwayVariables;
    }

    /**
     * Sets the value of the speedHighwayVariables property.
     *
     * @param value allowed object is {@link SpeedHighwayVariables }
     *
     */
    public void setSpeedHighwayVariables(SpeedHighwayVariables value) {
        this.speedHighwayVariables = value;
    }

    /**
     * Gets the value of the speedHighwayUnits property.
     *
     * @return possible object is {@link SpeedHighwayUnits }
     *
     */
    public SpeedHighwayUnits getSpeedHighwayUnits() {
        // Returns null when the element is absent.
        return speedHighwayUnits;
    }

    /**
     * Sets the value of the speedHighwayUnits property.
     *
     * @param value allowed object is {@link SpeedHighwayUnits }
     *
     */
    public void setSpeedHighwayUnits(SpeedHighwayUnits value) {
        this.speedHighwayUnits = value;
    }

    /**
     * Gets the value of the lengthHighwayUnits property.
     *
     * @return possible object is {@link LengthHighwayUnits }
     *
     */
    public LengthHighwayUnits getLengthHighwayUnits() {
        // Returns null when the element is absent.
        return lengthHighwayUnits;
    }

    /**
     * Sets the value of the lengthHighwayUnits property.
     *
     * @param value allowed object is {@link LengthHighwayUnits }
     *
     */
    public void setLengthHighwayUnits(LengthHighwayUnits value) {
        this.lengthHighwayUnits = value;
    }

    /**
     * Gets the value of the weightHighwayUnits property.
     *
     * @return possible object is {@link WeightHighwayUnits }
     *
     */
    public WeightHighwayUnits getWeightHighwayUnits() {
        // Returns null when the element is absent.
        return weightHighwayUnits;
    }

    /**
     * Sets the value of the weightHighwayUnits property.
     *
     * @param value allowed object is {@link WeightHighwayUnits }
     *
     */
    public void setWeightHighwayUnits(WeightHighwayUnits value) {
        this.weightHighwayUnits = value;
    }

    /**
     * Gets the value of the driveTimeSlowDownDelay property.
     *
     * @return possible object is {@link DriveTimeSlowDownDelay }
     *
     */
    public DriveTimeSlowDownDelay getDriveTimeSlowDownDelay() {
        // Returns null when the element is absent.
        return driveTimeSlowDownDelay;
    }

    /**
     * Sets the value of the driveTimeSlowDownDelay property.
     *
     * @param value allowed object is {@link DriveTimeSlowDownDelay }
     *
     */
    public void setDriveTimeSlowDownDelay(DriveTimeSlowDownDelay value) {
        this.driveTimeSlowDownDelay = value;
    }

}
