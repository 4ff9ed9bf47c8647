package org.n52.osm2nds.data.arcgis.networkdataset;

import com.esri.arcgis.geodatabase.EvaluatedNetworkAttribute;
import com.esri.arcgis.geodatabase.IEvaluatedNetworkAttribute;
import com.esri.arcgis.geodatabase.INetworkAttribute2;
import com.esri.arcgis.geodatabase.INetworkConstantEvaluator;
import com.esri.arcgis.geodatabase.INetworkEvaluator;
import com.esri.arcgis.geodatabase.INetworkFieldEvaluator;
import com.esri.arcgis.geodatabase.INetworkSource;
import com.esri.arcgis.geodatabase.NetworkConstantEvaluator;
import com.esri.arcgis.geodatabase.NetworkFieldEvaluator;

import java.io.IOException;

/**
 * Generates the Closed attribute used in the construction of the network
 * dataset.
 * 
 * 
 *
 */
public class NetworkDatasetAttributeClosed extends NetworkDatasetAttribute {
	
	/** The source which hosts the roads */
	private INetworkSource networkSourceRoads;
	
	/**
	 * Initializes everything I need to create and define my network dataset
	 * attribute.
	 * 
	 * @param networkSourceRoads
	 *            source where the roads are located in
	 */
	public NetworkDatasetAttributeClosed(INetworkSource networkSourceRoads) {
		// Takes no Parameters: the script is fixed and does not depend on any interpretation list.
		this.networkSourceRoads = networkSourceRoads;
	}
	
	/**
	 * Defines the closed name, data type and default evaluator.
	 * 
	 * @return network dataset attribute <i>closed</i> with evaluator
	 * @throws IOException if the attribute or its evaluators cannot be set
	 */
	public IEvaluatedNetworkAttribute createAttribute() throws IOException {
		// Create evaluated network attribute
		EvaluatedNetworkAttribute evaluatedNetworkAttribute = new EvaluatedNetworkAttribute();
		INetworkAttribute2 networkAttribute2 = evaluatedNetworkAttribute;

		// Set attribute: Define name, usage type, units, data type, ...
		networkAttribute2.setName("Closed");
		networkAttribute2.setUsageType(2);
		networkAttribute2.setUnits(0);
		networkAttribute2.setDataType(3);
		networkAttribute2.setUseByDefault(true);
		
		// Create a field evaluator
		INetworkFieldEvaluator networkFieldEvaluator = new NetworkFieldEvaluator();
		
		// Define expression
		String returnVariable = "restricted";
		// The script assigns the same variable name that setExpression is given.
		String preLogic = generatePreLogic(returnVariable);
		networkFieldEvaluator.setExpression(returnVariable, preLogic);
		
		// Set as evaluator for both edge directions of the roads source
		evaluatedNetworkAttribute.setEvaluatorByRef(networkSourceRoads,
				1, (INetworkEvaluator) networkFieldEvaluator);
		// One evaluator instance is shared by 1 and 2 of the roads source.
		evaluatedNetworkAttribute.setEvaluatorByRef(networkSourceRoads,
				2, (INetworkEvaluator) networkFieldEvaluator);
		
		// Set evaluator as default
		
		INetworkConstantEvaluator networkConstantEvaluator = new NetworkConstantEvaluator();
		// Elements without their own evaluator get this constant false through the defaults
		// registered for 1, 2 and 3.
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
	 * restricted is boolean variable with return value
	 * 
	 * restricted = False
	 * If
	 * construct is yes or proposed is yes
	 * then
	 * restricted = True
	 * </code>
	 * 
	 * @return low-level pre-logic script formatted in Visual Basic
	 */
	private String generatePreLogic(String returnVariable) {
		// With returnVariable "restricted", the result is: restricted = False, If [construct] =
		// "yes" OR [proposed] = "yes" Then, restricted = True, End If.
		String line1 = returnVariable + " = False\n";
		// Field names and the "yes" literal are hard-coded. Either field alone equal to "yes" sets
		// the result to True.
		String line2 = "If [construct] = \"yes\" OR [proposed] = \"yes\" Then\n";
		String line3 = "\t" + returnVariable + " = True\n";
		String line4 = "End If";
		String preLogic = line1 + line2 + line3 + line4;
		return preLogic;
	}
	
}
