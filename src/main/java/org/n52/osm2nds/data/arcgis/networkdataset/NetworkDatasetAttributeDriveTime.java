package org.n52.osm2nds.data.arcgis.networkdataset;

import com.esri.arcgis.geodatabase.EvaluatedNetworkAttribute;
import com.esri.arcgis.geodatabase.INetworkAttribute2;
import com.esri.arcgis.geodatabase.INetworkConstantEvaluator;
import com.esri.arcgis.geodatabase.INetworkEvaluator;
import com.esri.arcgis.geodatabase.INetworkSource;
import com.esri.arcgis.geodatabase.NetworkConstantEvaluator;
import com.esri.arcgis.geodatabase.NetworkScriptEvaluator;

import java.io.IOException;

import org.n52.osm2nds.parameters.schema.DriveTimeSlowDownDelay;
import org.n52.osm2nds.parameters.schema.Parameters;

/**
 * Generates the DriveTime attribute used in the construction of the network
 * dataset.
 * 
 * 
 * 
 *
 */
public class NetworkDatasetAttributeDriveTime extends NetworkDatasetAttribute {
	
	/** The source which hosts the roads */	
	private INetworkSource networkSourceRoads;
	
	/** The source which hosts the barriers */
	private INetworkSource networkSourceBarriers;
	
	private Parameters parameters;
	
	/**
	 * Initializes everything I need to create and define my network dataset
	 * attribute.
	 * 
	 * @param networkSourceRoads
	 *            source where the roads are located in
	 * @param networkSourceBarriers
	 *            source where the barriers are located in
	 * @param parameters
	 *            necessary to extract the slow down delay at barriers
	 */
	public NetworkDatasetAttributeDriveTime(INetworkSource networkSourceRoads,
			INetworkSource networkSourceBarriers, Parameters parameters) {
		this.networkSourceRoads = networkSourceRoads;
		this.networkSourceBarriers = networkSourceBarriers;
		// Parameters are used only for the barrier delay constant.
		this.parameters = parameters;
	}
	
	/**
	 * Defines the drive time name, data type and default evaluator.
	 * 
	 * @return network dataset attribute drive time with evaluator
	 * @throws IOException if the attribute or its evaluators cannot be set
	 */
	public EvaluatedNetworkAttribute createAttribute() throws IOException {
		// Create evaluated network attribute
		EvaluatedNetworkAttribute evaluatedNetworkAttribute = new EvaluatedNetworkAttribute();
		INetworkAttribute2 networkAttribute2 = evaluatedNetworkAttribute;

		// Set attribute: Define name, usage type, units, data type, ...
		networkAttribute2.setName("DriveTime");
		networkAttribute2.setUsageType(0);
		networkAttribute2.setUnits(21);
		networkAttribute2.setDataType(2);
		networkAttribute2.setUseByDefault(true);
		
		// Create pre-logic script evaluator
		String returnVariable = "driveTime";
		
		// Create a script evaluator on the roads
		NetworkScriptEvaluator networkScriptEvaluatorRoads = new NetworkScriptEvaluator();
		
		// Define expression
		String preLogicRoads = generatePreLogicRoads(returnVariable);
		// Roads and barriers need separate evaluators because their scripts differ. Both scripts
		// assign the variable named by returnVariable.
		networkScriptEvaluatorRoads.setExpression(returnVariable, preLogicRoads);
		
		// Set as evaluator for both edge directions of the roads source
		evaluatedNetworkAttribute.setEvaluatorByRef(networkSourceRoads,
				1, networkScriptEvaluatorRoads);
		evaluatedNetworkAttribute.setEvaluatorByRef(networkSourceRoads,
				2, networkScriptEvaluatorRoads);
		
		
		// Create a script evaluator on the barriers
		NetworkScriptEvaluator networkScriptEvaluatorBarriers = new NetworkScriptEvaluator();
		
		// Define expression
		String preLogicBarriers = generatePreLogicBarriers(returnVariable);
		// The barrier evaluator is registered with 0 on the barriers source, the road evaluator
		// with 1 and 2 on the roads source.
		networkScriptEvaluatorBarriers.setExpression(returnVariable, preLogicBarriers);

		// Set as evaluator for the barriers source
		evaluatedNetworkAttribute.setEvaluatorByRef(networkSourceBarriers,
				0, networkScriptEvaluatorBarriers);
		
		
		
		// Set evaluator as default
		INetworkConstantEvaluator networkConstantEvaluator = new NetworkConstantEvaluator();
		networkConstantEvaluator.setConstantValue(false);
		evaluatedNetworkAttribute.setDefaultEvaluatorByRef(
				2, (INetworkEvaluator) networkConstantEvaluator);
		evaluatedNetworkAttribute.setDefaultEvaluatorByRef(
				1, (INetworkEvaluator) networkConstantEvaluator);
		evaluatedNetworkAttribute.setDefaultEvaluatorByRef(
				3, (INetworkEvaluator) networkConstantEvaluator);

		return evaluatedNetworkAttribute;
	}
	
	/**
	 * Generates the pre-logic script with following semantic (high-level code):
	 * <code>
	 * driveTime is numeric variable with return value
	 * 
	 * driveTime = 0
	 * If
	 * the junction has SlowDown set to True
	 * then
	 * driveTime = <barrier delay constant>
	 * </code>
	 * The barrier delay constant is taken from the parameters.
	 * 
	 * @return low-level pre-logic script formatted in Visual Basic
	 */
	private String generatePreLogicBarriers(String returnVariable) {
		DriveTimeSlowDownDelay driveTimeSlowDownDelay =
				parameters.getDriveTimeSlowDownDelay();
		// The float is joined with Float.toString, which always uses '.' as decimal separator. For
		// example, 2.5f gives "2.5", 30f gives "30.0" and 0.0001f gives "1.0E-4".
		float barrierDelayConstant = driveTimeSlowDownDelay.getBarrierDelayConstant();
		String line1 = returnVariable + " = " + "0" + "\n";
		// Reads the junction attribute named "SlowDown" by name. Renaming that attribute leaves
		// this script referring to a name that no longer exists.
		String line2 = "If Junction.AttributeValueByName(\"SlowDown\") = True Then\n";
		String line3 = "\t" + returnVariable + " = " + barrierDelayConstant + "\n";
		String line4 = "End If" + "\n";
		String preLogic = line1 + line2 + line3 + line4;
		return preLogic;
	}
	
	/**
	 * Generates the pre-logic script with following semantic:
	 * <ul>
	 * <li>the speed from the edge in question is loaded to <b>speed</b></li>
	 * <li>if speed is 0 then speed is assigned 0.001</li>
	 * <li>the drive time is the drive time factor multiplied with the length
	 * divided by the speed</li>
	 * </ul>
	 * 
	 * @return low-level pre-logic script formatted in Visual Basic
	 */
	private String generatePreLogicRoads(String returnVariable) {
		// This line is a comment inside the generated script, not Java.
		String line1 = "'Speed must not be 0 (division by 0).\n";
		String line2 = "speed = Edge.AttributeValueByName(\"Speed\")\n";
		// A zero speed becomes 0.001. With Length 500 and factor 1 the result is
		// 500*60/(0.001*1000) = 30000 instead of a division error.
		String line3 = "If speed = 0 Then\n";
		String line4 = "\tspeed = 0.001\n";
		String line5 = "End If\n";
		String line6 = "\n";
		// "Speed", "DriveTimeFactor" and "Length" are read from other edge attributes by name, so
		// those names must stay in step with them.
		String line7 = "driveTimeFactor = Edge.AttributeValueByName(\"DriveTimeFactor\")\n";
		String line8 = "\n";
		// Example: factor 1, Length 500, Speed 50 gives 1*(500*60)/(50*1000) = 0.6. With factor 2
		// it gives 1.2.
		String line9 = returnVariable + " = driveTimeFactor * " + "(Edge.AttributeValueByName(" + "\"" +
				"Length" + "\"" + ") * 60" + ") / (speed * 1000)\n";
		String preLogic = line1 + line2 + line3 + line4 + line5 + line6 + line7 + line8 + line9;
		return preLogic;
	}
	
}
