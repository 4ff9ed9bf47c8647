/*
 * Derives the access value of a barrier or traffic-calming node from its barrier and
 * traffic_calming values. These come from FieldValueBarriersBarrier and
 * FieldValueBarriersTraffCalm, which use 'no' for an absent tag. The constructor rejects null or
 * empty values, and also the case where both are 'no', so getValue can assume at least one feature
 * is present. For a barrier, getValue looks up a default in the access_barrier_restrictions
 * parameter and then lets the node's own transport-mode tags override it. A node with only traffic
 * calming gets 'yes'.
 */
package org.n52.osm2nds.data.arcgis.featureclasses.fields;

import java.util.List;

import org.n52.osm2nds.data.osm.restructured.OSMNode;
import org.n52.osm2nds.logging.LogMessageInformer;
import org.n52.osm2nds.parameters.schema.AccessBarrierRestrictions;
import org.n52.osm2nds.parameters.schema.ListElementString;
import org.n52.osm2nds.parameters.schema.OrderElement;
import org.n52.osm2nds.parameters.schema.Parameters;
import org.n52.osm2nds.parameters.schema.ParametersExtraction;
import org.n52.osm2nds.parameters.schema.TransportModeHierarchy;

public class FieldValueBarriersAccess extends FieldValue {

	private final OSMNode oSMNode;
	private final String barrierFieldValue;
	private final String traffCalmFieldValue;
	private final Parameters parameters;
	
	public FieldValueBarriersAccess(LogMessageInformer LOG, OSMNode oSMNode ,String barrierFieldValue, String traffCalmFieldValue, Parameters parameters) {
		super(LOG);
		
		this.oSMNode = oSMNode;
		
		//Check, if the barrier value and the traffCalm value are set and at least one of them is not 'no'. 
		if (barrierFieldValue == null) {
			throw new RuntimeException("Bug: The barrier field value must not be null. Fix class FieldValueBarriersBarrier.");
		}
		if (traffCalmFieldValue == null) {
			throw new RuntimeException("Bug: The traffCalm field value must not be null. Fix class FieldValueBarriersTraffCalm.");
		}
		if (barrierFieldValue.equalsIgnoreCase("")) {
			throw new RuntimeException("Bug: The barrier field value must not be \"\". Fix class FieldValueBarriersBarrier.");
		}
		if (traffCalmFieldValue.equalsIgnoreCase("")) {
			throw new RuntimeException("Bug: The traffCalm field value must not be \"\". Fix class FieldValueBarriersTraffCalm.");
		}
		// The comparison is case-insensitive, so 'No' also counts as absent; with both values
		// absent there is nothing to describe.
		if (barrierFieldValue.equalsIgnoreCase("no") && traffCalmFieldValue.equalsIgnoreCase("no")) {
			throw new RuntimeException("At least the barrier field value or the traffCalm field value must exist. But both are 'no'."
					+ " Fix the classes FieldValueBarriersBarrier and FieldValueBarriersTraffCalm.");
		}
		
		this.barrierFieldValue = barrierFieldValue;
		
		this.traffCalmFieldValue = traffCalmFieldValue;
		
		this.parameters = parameters;
	}
	
	public String getValue() {
		// Stays empty only when the barrier is 'no', which by the constructor's checks means
		// traffic calming is present.
		String accessFieldValue = "";
		
		if(!barrierFieldValue.equalsIgnoreCase("no")) {
			
			AccessBarrierRestrictions accessBarrierRestrictions = parameters.getAccessBarrierRestrictions();

			List<ListElementString> listOfAccessBarrierRestrictions = accessBarrierRestrictions.getListElementString();
			
			String expectedAccessFieldValueDefault = "unknown";
			accessFieldValue = expectedAccessFieldValueDefault;
			accessFieldValue = ParametersExtraction.getListElementValueString(barrierFieldValue, listOfAccessBarrierRestrictions);
			
			
			// A barrier value missing from the parameter list falls back to 'unknown' with a
			// warning; for example, an unlisted barrier yields 'unknown' unless an override tag
			// follows.
			if(accessFieldValue == null || accessFieldValue.equalsIgnoreCase("")) {
				accessFieldValue = expectedAccessFieldValueDefault;
						
				LOG.warn("Node " + oSMNode.getID().toString() + ", XML parameter '" + "access_barrier_restrictions" + "': " 
						+ "Unknown default access restriction for barrier '"
						+ barrierFieldValue + "'. "
						+ "The default access restriction is set to '"
						+ accessFieldValue +"'.");
			
			}
			
			//Task: If one or more tags of the transport_mode_hierachy exists, overwrite accessFieldValue with this value.
			TransportModeHierarchy transportModeHierarchy = parameters.getTransportModeHierarchy();
			List<OrderElement> listOfTransportModeHierarchy = transportModeHierarchy.getOrderElement(); 
				
			// Checked only on the barrier path, so a node with only traffic calming never reads
			// this parameter.
			if(listOfTransportModeHierarchy.size() < 1) {
				throw new RuntimeException("Bug: The XML parameter 'transport_mode_hierarchy' must have at least one OrderElement. Validate parameters!");
			}
			
			// Each element names a tag key, and every non-empty tag overwrites the previous value,
			// so the last present tag in list order wins. Example: order [access, foot] with tags
			// access=no and foot=yes gives 'yes'.
			for (OrderElement orderElement : listOfTransportModeHierarchy) {
				String value = orderElement.getValue();
				String access = oSMNode.getTagValue(value);
				if(access != null && !access.equalsIgnoreCase("")) {
					accessFieldValue = access;
				}
			}
		}
		
		// Traffic calming without a barrier is passable, so its access value is "yes"; a barrier
		// keeps its own access value.
		if(!traffCalmFieldValue.equalsIgnoreCase("no") && accessFieldValue.equalsIgnoreCase("")) {
			accessFieldValue = "yes"; 
		}
		
		return accessFieldValue;
	}
	
}
