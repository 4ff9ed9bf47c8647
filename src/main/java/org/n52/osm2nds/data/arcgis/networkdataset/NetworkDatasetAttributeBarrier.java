package org.n52.osm2nds.data.arcgis.networkdataset;

import com.esri.arcgis.geodatabase.EvaluatedNetworkAttribute;
import com.esri.arcgis.geodatabase.INetworkAttribute2;
import com.esri.arcgis.geodatabase.INetworkConstantEvaluator;
import com.esri.arcgis.geodatabase.INetworkEvaluator;
import com.esri.arcgis.geodatabase.INetworkFieldEvaluator;
import com.esri.arcgis.geodatabase.INetworkSource;
import com.esri.arcgis.geodatabase.NetworkConstantEvaluator;
import com.esri.arcgis.geodatabase.NetworkFieldEvaluator;

import java.io.IOException;
import java.util.List;

import org.n52.osm2nds.manipulation.StringManipulation;
import org.n52.osm2nds.parameters.schema.AccessBarrierRestrictionsInterpretation;
import org.n52.osm2nds.parameters.schema.ListElementNoYes;
import org.n52.osm2nds.parameters.schema.Parameters;
import org.n52.osm2nds.parameters.schema.ParametersExtraction;

/**
 * Generates the Barrier attribute used in the construction of the network
 * dataset.
 * 
 *
 */
public class NetworkDatasetAttributeBarrier extends NetworkDatasetAttribute {
	
	/** The source which hosts the barrier */
	private INetworkSource networkSourceBarriers;
	
	/**
	 * Read only when generatePreLogic runs, not in the constructor.
	 */
	private Parameters parameters;
	
	/**
	 * Initializes everything I need to create and define my network dataset
	 * attribute.
	 * 
	 * @param networkSourceBarriers
	 *            source where the barriers are located in
	 * @param parameters
	 *            necessary to extract the interpretation of the barrier access values
	 */
	public NetworkDatasetAttributeBarrier(INetworkSource networkSourceBarriers, Parameters parameters) {
		this.networkSourceBarriers = networkSourceBarriers;
		this.parameters = parameters;
	}
	
	/**
	 * Defines the barrier name, data type and default evaluator.
	 * 
	 * @return network dataset attribute barrier with evaluator
	 * @throws IOException if the attribute or its evaluators cannot be set
	 */
	public EvaluatedNetworkAttribute createAttribute() throws IOException {
		// Create evaluated network attribute
		EvaluatedNetworkAttribute evaluatedNetworkAttribute = new EvaluatedNetworkAttribute();
		INetworkAttribute2 networkAttribute2 = evaluatedNetworkAttribute;

		// Set attribute: Define name, usage type, units, data type, ...
		networkAttribute2.setName("Barrier");
		networkAttribute2.setUsageType(2);
		networkAttribute2.setUnits(0);
		networkAttribute2.setDataType(3);
		networkAttribute2.setUseByDefault(true);
		
		// Create a field evaluator
		INetworkFieldEvaluator networkFieldEvaluator = new NetworkFieldEvaluator();
		
		// Define expression
		String returnVariable = "restricted";
		// The script assigns the same variable name that setExpression is given. generatePreLogic
		// may throw here, after the name and types are already set.
		String preLogic = generatePreLogic(returnVariable);
		networkFieldEvaluator.setExpression(returnVariable, preLogic);
		
		// Set as evaluator for the barriers source
		evaluatedNetworkAttribute.setEvaluatorByRef(networkSourceBarriers,
				0, (INetworkEvaluator) networkFieldEvaluator);
		
		// Set evaluator as default
		
		INetworkConstantEvaluator networkConstantEvaluator = new NetworkConstantEvaluator();
		// Elements without their own evaluator get this constant false through the defaults
		// registered for 1, 2 and 3. Only the barriers source has its own evaluator, registered
		// with 0.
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
	 * restricted = <default>
	 * If
	 * access is <value1> or ... or <valueN>
	 * then
	 * restricted = <data>
	 * </code>
	 * In words: The pre-logic script returns restricted with the value <data>
	 * if the access is any of <value1> ... <valueN> (chosen in the tag
	 * access_barrier_restrictions_interpretation of Parameters.xml) and
	 * <default> otherwise. <default> and <data> are "True" or "False" based
	 * on the else value of that tag.
	 * 
	 * @return low-level pre-logic script formatted in Visual Basic
	 * @throws RuntimeException if the else value is neither "yes" nor "no"
	 */
	private String generatePreLogic(String returnVariable) {
		AccessBarrierRestrictionsInterpretation accessBarrierRestrictionsInterpretation =
				parameters.getAccessBarrierRestrictionsInterpretation();
		List<ListElementNoYes> listOfListElements =
				accessBarrierRestrictionsInterpretation.getListElementNoYes();
		// Unlike the Access attribute, the fallback else value here is "no". In that case the
		// default is True and listed keys yield False.
		String elseValue = ParametersExtraction.getElseValueNoYes(listOfListElements, "no");

		String oppositeValue = "";
		String restrictedValueLine1 = "";
		String restrictedValueLine4 = "";
		
		if (elseValue.equalsIgnoreCase("yes")) {
			oppositeValue = "no";
			restrictedValueLine1 = "False";
			restrictedValueLine4 = "True";						
		} else if (elseValue.equalsIgnoreCase("no")) {
			oppositeValue = "yes";
			restrictedValueLine1 = "True";
			restrictedValueLine4 = "False";											
		} else {
			throw new RuntimeException("Bug: Only the values 'yes' and 'no' are allowed in the tag access"
					+ "_highway_restrictions_interpretation of the file Parameters.xml. "
					+ "Validate!");
		}
		// Example with else "no" and permissive→yes: restricted = True, Select Case [access], Case
		// "permissive", "yes", then restricted = False, End Select.
		String line1 = returnVariable + " = " + restrictedValueLine1 + "\n";
		String line2 = "Select Case [access]\n";
		String line3 = "\tCase";
		boolean oppositeValueAdded = false;
		// Keys keep list order. Values match case-insensitively, but keys are written exactly as
		// given.
		for (ListElementNoYes listElement : listOfListElements) {
			String value = listElement.getValue();
			if (value.equalsIgnoreCase(oppositeValue)) {
				String key = listElement.getKey();
				line3 += " \"" + key + "\",";
				if (key.equalsIgnoreCase(oppositeValue)) {
					oppositeValueAdded = true;
				}
			}
		}
		// The opposite value is always a case. It is appended only when no key already equals it,
		// so it never appears twice.
		if (!oppositeValueAdded) {
			line3 += " \"" + oppositeValue + "\",";
		}
		// Drops the comma after the last value.
		line3 = StringManipulation.deleteSuffixIfExists(line3, ",");
		line3 += "\n";
		String line4 = "\t\t" + returnVariable + " = " + restrictedValueLine4 + "\n";
		String line5 = "End Select";
		String preLogic = line1 + line2 + line3 + line4 + line5;
		return preLogic;
	}
	
}
