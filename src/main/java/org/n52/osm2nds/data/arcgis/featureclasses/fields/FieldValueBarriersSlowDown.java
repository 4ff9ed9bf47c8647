/*
 * Decides whether a barrier or traffic-calming node slows traffic, returning a no/yes string. It
 * takes the barrier and traffic_calming values from FieldValueBarriersBarrier and
 * FieldValueBarriersTraffCalm. The constructor enforces the same rules as the access builder:
 * neither value may be null or empty, and they may not both be 'no'. A barrier's value comes from
 * the slowDown_barrier_restrictions parameter, and any traffic calming forces 'yes'.
 */
package org.n52.osm2nds.data.arcgis.featureclasses.fields;

import java.util.List;

import org.n52.osm2nds.data.osm.restructured.OSMNode;
import org.n52.osm2nds.logging.LogMessageInformer;
import org.n52.osm2nds.parameters.schema.ListElementNoYes;
import org.n52.osm2nds.parameters.schema.Parameters;
import org.n52.osm2nds.parameters.schema.ParametersExtraction;
import org.n52.osm2nds.parameters.schema.SlowDownBarrierRestrictions;

public class FieldValueBarriersSlowDown extends FieldValue {

	private final OSMNode oSMNode;
	private final String barrierFieldValue;
	private final String traffCalmFieldValue;
	private Parameters parameters;
	
	public FieldValueBarriersSlowDown(LogMessageInformer LOG, OSMNode oSMNode ,String barrierFieldValue, String traffCalmFieldValue, Parameters parameters) {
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
		if (barrierFieldValue.equalsIgnoreCase("no") && traffCalmFieldValue.equalsIgnoreCase("no")) {
			throw new RuntimeException("At least the barrier field value or the traffCalm field value must exist. But both are 'no'."
					+ " Fix the classes FieldValueBarriersBarrier and FieldValueBarriersTraffCalm.");
		}
		
		this.barrierFieldValue = barrierFieldValue;
		
		this.traffCalmFieldValue = traffCalmFieldValue;
		
		this.parameters = parameters;
	}
	
	public String getValue() {
		SlowDownBarrierRestrictions slowDownBarrierRestrictions = parameters.getSlowDownBarrierRestrictions();
		List<ListElementNoYes> listOfSlowDownBarrierRestrictions = slowDownBarrierRestrictions.getListElementNoYes();
		
		// The default 'yes' covers both a node without a barrier and a barrier that the parameter
		// list does not cover.
		String expectedSlowDownFieldValueDefault = "yes";
		String slowDownFieldValue = expectedSlowDownFieldValueDefault;

		if(!barrierFieldValue.equalsIgnoreCase("no")) {

			slowDownFieldValue = ParametersExtraction.getListElementValueNoYes(barrierFieldValue, listOfSlowDownBarrierRestrictions);
			
			// Example: an unlisted barrier value logs a warning and keeps 'yes'.
			if(slowDownFieldValue == null || slowDownFieldValue.equalsIgnoreCase("")) {
				slowDownFieldValue = expectedSlowDownFieldValueDefault;
						
				LOG.warn("Node " + oSMNode.getID().toString() + ", XML parameter '" + "slowDown_barrier_restrictions" + "': " 
						+ "Unknown " + "slowDown" + " value for barrier '"
						+ barrierFieldValue + "'. "
						+ "slowDown" + " is set to '"
						+ slowDownFieldValue +"'.");
			
			}
		}
		
		// Applied last, so traffic calming overrides the barrier result. The result can differ
		// from 'yes' only when a barrier lookup gave a non-empty value and traffic_calming is
		// 'no'.
		if(!traffCalmFieldValue.equalsIgnoreCase("no")) {
			slowDownFieldValue = "yes"; 
		}
		
		
		return slowDownFieldValue;
	}
	
}
