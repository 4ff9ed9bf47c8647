package org.n52.osm2nds.parameters.schema;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the org.n52.osm2nds.parameters.schema package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: org.n52.osm2nds.parameters.schema
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link MaxspeedHighwayImplications }
     *
     */
    public MaxspeedHighwayImplications createMaxspeedHighwayImplications() {
        // Returns an empty instance with every field unset; its list is created only when the
        // getter is first called.
        return new MaxspeedHighwayImplications();
    }

    /**
     * Create an instance of {@link TransportModeHierarchy }
     *
     */
    public TransportModeHierarchy createTransportModeHierarchy() {
        // Returns a new empty instance, and the caller fills its content.
        return new TransportModeHierarchy();
    }

    /**
     * Create an instance of {@link OrderElement }
     *
     */
    public OrderElement createOrderElement() {
        // Returns a new empty instance.
        return new OrderElement();
    }

    /**
     * Create an instance of {@link Parameters }
     *
     */
    public Parameters createParameters() {
        // Returns a root object with every section null, even though the schema marks them all as
        // required.
        return new Parameters();
    }

    /**
     * Create an instance of {@link ListElementNoYes }
     *
     */
    public ListElementNoYes createListElementNoYes() {
        // Returns a new empty instance.
        return new ListElementNoYes();
    }

    /**
     * Create an instance of {@link AccessBarrierRestrictionsInterpretation }
     *
     */
    public AccessBarrierRestrictionsInterpretation createAccessBarrierRestrictionsInterpretation() {
        return new AccessBarrierRestrictionsInterpretation();
    }

    /**
     * Create an instance of {@link ListElementString }
     *
     */
    public ListElementString createListElementString() {
        // Returns a new empty instance whose key and value are null.
        return new ListElementString();
    }

    /**
     * Create an instance of {@link AccessHighwayRestrictionsInterpretation }
     *
     */
    public AccessHighwayRestrictionsInterpretation createAccessHighwayRestrictionsInterpretation() {
        return new AccessHighwayRestrictionsInterpretation();
    }

    /**
     * Create an instance of {@link AccessHighwayTracktypeRestrictions }
     *
     */
    public AccessHighwayTracktypeRestrictions createAccessHighwayTracktypeRestrictions() {
        return new AccessHighwayTracktypeRestrictions();
    }

    /**
     * Create an instance of {@link DriveTimeFactorsHighwayTracktype }
     *
     */
    public DriveTimeFactorsHighwayTracktype createDriveTimeFactorsHighwayTracktype() {
        return new DriveTimeFactorsHighwayTracktype();
    }

    /**
     * Create an instance of {@link AccessHighwaySurfaceRestrictions }
     *
     */
    public AccessHighwaySurfaceRestrictions createAccessHighwaySurfaceRestrictions() {
        return new AccessHighwaySurfaceRestrictions();
    }

    /**
     * Create an instance of {@link DriveTimeFactorsHighwaySurface }
     *
     */
    public DriveTimeFactorsHighwaySurface createDriveTimeFactorsHighwaySurface() {
        return new DriveTimeFactorsHighwaySurface();
    }

    /**
     * Create an instance of {@link AccessHighwaySmoothnessRestrictions }
     *
     */
    public AccessHighwaySmoothnessRestrictions createAccessHighwaySmoothnessRestrictions() {
        return new AccessHighwaySmoothnessRestrictions();
    }

    /**
     * Create an instance of {@link DriveTimeFactorsHighwaySmoothness }
     *
     */
    public DriveTimeFactorsHighwaySmoothness createDriveTimeFactorsHighwaySmoothness() {
        return new DriveTimeFactorsHighwaySmoothness();
    }

    /**
     * Create an instance of {@link CaseOneway }
     *
     */
    public CaseOneway createCaseOneway() {
        // Returns a new empty instance.
        return new CaseOneway();
    }

    /**
     * Create an instance of {@link AccessHighwayRestrictions }
     *
     */
    public AccessHighwayRestrictions createAccessHighwayRestrictions() {
        // Returns a new empty instance.
        return new AccessHighwayRestrictions();
    }

    /**
     * Create an instance of {@link SpeedHighwayVariables }
     *
     */
    public SpeedHighwayVariables createSpeedHighwayVariables() {
        return new SpeedHighwayVariables();
    }

    /**
     * Create an instance of {@link WeightHighwayUnits }
     *
     */
    public WeightHighwayUnits createWeightHighwayUnits() {
        return new WeightHighwayUnits();
    }

    /**
     * Create an instance of {@link SlowDownBarrierRestrictions }
     *
     */
    public SlowDownBarrierRestrictions createSlowDownBarrierRestrictions() {
        return new SlowDownBarrierRestrictions();
    }

    /**
     * Create an instance of {@link OnewayHighwayImplications }
     *
     */
    public OnewayHighwayImplications createOnewayHighwayImplications() {
        // Returns an instance whose caseOneway list is created only when first accessed.
        return new OnewayHighwayImplications();
    }

    /**
     * Create an instance of {@link SpeedHighwayUnits }
     *
     */
    public SpeedHighwayUnits createSpeedHighwayUnits() {
        return new SpeedHighwayUnits();
    }

    /**
     * Create an instance of {@link LengthHighwayUnits }
     *
     */
    public LengthHighwayUnits createLengthHighwayUnits() {
        return new LengthHighwayUnits();
    }

    /**
     * Create an instance of {@link ListElementFloat }
     *
     */
    public ListElementFloat createListElementFloat() {
        // Returns an instance with a null key and a value of 0.0.
        return new ListElementFloat();
    }

    /**
     * Create an instance of {@link AccessBarrierRestrictions }
     *
     */
    public AccessBarrierRestrictions createAccessBarrierRestrictions() {
        return new AccessBarrierRestrictions();
    }

    /**
     * Create an instance of {@link DriveTimeSlowDownDelay }
     *
     */
    public DriveTimeSlowDownDelay createDriveTimeSlowDownDelay() {
        // Returns a new empty instance.
        return new DriveTimeSlowDownDelay();
    }

    /**
     * Create an instance of {@link AvspeedHighwayImplications }
     *
     */
    public AvspeedHighwayImplications createAvspeedHighwayImplications() {
        // Returns a new empty instance.
        return new AvspeedHighwayImplications();
    }

}
