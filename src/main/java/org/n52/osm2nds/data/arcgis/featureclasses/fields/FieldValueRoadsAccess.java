/*
 * Derives the access value of a road way from its highway value. It looks up a default in the
 * access_highway_restrictions parameter and falls back to 'unknown' with a warning. It then lets
 * the way's transport-mode tags named in transport_mode_hierarchy override that value. The
 * constructor rejects only a null highway value, so an empty one still reaches the lookup.
 */
package org.n52.osm2nds.data.arcgis.featureclasses.fields;

import java.util.List;

import org.n52.osm2nds.data.osm.restructured.OSMWay;
import org.n52.osm2nds.logging.LogMessageInformer;
import org.n52.osm2nds.parameters.schema.AccessHighwayRestrictions;
import org.n52.osm2nds.parameters.schema.ListElementString;
import org.n52.osm2nds.parameters.schema.OrderElement;
import org.n52.osm2nds.parameters.schema.Parameters;
import org.n52.osm2nds.parameters.schema.ParametersExtraction;
import org.n52.osm2nds.parameters.schema.TransportModeHierarchy;

public class FieldValueRoadsAccess extends FieldValue {
	
	private final OSMWay oSMWay;
	private final String highwayFieldValue;
	private final Parameters parameters;
	
	public FieldValueRoadsAccess(LogMessageInformer LOG, OSMWay oSMWay, String highWayFieldValue, Parameters parameters) {
		super(LOG);
		
		this.oSMWay = oSMWay;
		
		//Can not be null, because a OSMway sould have a highway field value. 
		//An exception is thrown if it is null.
		if (highWayFieldValue == null) {
			throw new RuntimeException("Bug: The highway field value must not be null. Fix class FieldValueRoadsHighwayConstructProposed.");
		}
		this.highwayFieldValue = highWayFieldValue;
		
		this.parameters = parameters;
	}
	
	public String getValue() {
		
		AccessHighwayRestrictions accessHighwayRestrictions = parameters.getAccessHighwayRestrictions();

		List<ListElementString> listOfAccessHighwayRestrictions = accessHighwayRestrictions.getListElementString();
		
		String expectedAccessFieldValueDefault = "unknown";
		String accessFieldValue = expectedAccessFieldValueDefault;
		accessFieldValue = ParametersExtraction.getListElementValueString(highwayFieldValue, listOfAccessHighwayRestrictions);
				
		// Example: a highway value absent from the list yields 'unknown', which a present override
		// tag can still replace.
		if(accessFieldValue == null || accessFieldValue.equalsIgnoreCase("")) {
			accessFieldValue = expectedAccessFieldValueDefault;

			LOG.warn("Way " + oSMWay.getID().toString() + ", XML parameter '" + "access_highway_restrictions" + "': " 
					+ "Unknown default access restriction for highway '"
					+ highwayFieldValue + "'. "
					+ "The default access restriction is set to '"
					+ accessFieldValue +"'.");

		}
		
		//Task: If one or more tags of the transport_mode_hierachy exists, overwrite accessFieldValue with this value.
		TransportModeHierarchy transportModeHierarchy = parameters.getTransportModeHierarchy();
		List<OrderElement> listOfTransportModeHierarchy = transportModeHierarchy.getOrderElement(); 
			
		// An empty hierarchy is a parameter error and stops processing with an exception instead
		// of returning the default.
		if(listOfTransportModeHierarchy.size() < 1) {
			throw new RuntimeException("Bug: The XML parameter 'transport_mode_hierarchy' must have at least one OrderElement. Validate parameters!");
		}
		
		// Every non-empty tag overwrites the previous value, so the present tag latest in list
		// order wins; tags with empty values are ignored.
		for (OrderElement orderElement : listOfTransportModeHierarchy) {
			String value = orderElement.getValue();
			String access = oSMWay.getTagValue(value);
			if(access != null && !access.equalsIgnoreCase("")) {
				accessFieldValue = access;
			}
		}
		
		return accessFieldValue;
	}
	
}
