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
import org.n52.osm2nds.parameters.schema.AccessHighwayRestrictionsInterpretation;
import org.n52.osm2nds.parameters.schema.ListElementNoYes;
import org.n52.osm2nds.parameters.schema.Parameters;
import org.n52.osm2nds.parameters.schema.ParametersExtraction;

/**
 * Generates the Access attribute used in the construction of the network
 * dataset.
 *
 */
public class NetworkDatasetAttributeAccess extends NetworkDatasetAttribute {
	
	/** The source which hosts the roads */
	private INetworkSource networkSourceRoads;
	
	/**
	 * Read only when generatePreLogic runs, not in the constructor.
	 */
	private Parameters parameters;
	
	/**
	 * Initializes everything I need to create and define my network dataset
	 * attribute.
	 * 
	 * @param networkSourceRoads
	 *            source where the roads are located in
	 * @param parameters
	 *            necessary to extract the interpretation of the access values
	 */
	public NetworkDatasetAttributeAccess(INetworkSource networkSourceRoads, Parameters parameters) {
		this.networkSourceRoads = networkSourceRoads;
		this.parameters = parameters;
	}
	
	/**
	 * Defines the access name, data type and default evaluator.
	 * 
	 * @return network dataset attribute access with evaluator
	 * @throws IOException if the attribute or its evaluators cannot be set
	 */
	public EvaluatedNetworkAttribute createAttribute() throws IOException {
		// Create evaluated network attribute
		EvaluatedNetworkAttribute evaluatedNetworkAttribute = new EvaluatedNetworkAttribute();
		INetworkAttribute2 networkAttribute2 = evaluatedNetworkAttribute;

		// Set attribute: Define name, usage type, units, data type, ...
		networkAttribute2.setName("Access");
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
		
		// Set as evaluator for both edge directions of the roads source
		evaluatedNetworkAttribute.setEvaluatorByRef(networkSourceRoads,
				1, (INetworkEvaluator) networkFieldEvaluator);
		// One evaluator instance is registered for both 1 and 2 of the roads source, so both share
		// one expression.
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
	 * restricted = <default>
	 * If
	 * access is <access_value_1> or ... or <access_value_n>
	 * then
	 * restricted = <data>
	 * </code>
	 * <default> and <data> are "True" or "False" based on the
	 * else value in the tag <i>access_highway_restrictions_interpretation</i> of
	 * Parameters.xml.
	 * 
	 * @return low-level pre-logic script formatted in Visual Basic
	 * @throws RuntimeException if the else value is neither "yes" nor "no"
	 */
	private String generatePreLogic(String returnVariable) {
		AccessHighwayRestrictionsInterpretation accessHighwayRestrictionsInterpretation =
				parameters.getAccessHighwayRestrictionsInterpretation();
		List<ListElementNoYes> listOfListElements =
				accessHighwayRestrictionsInterpretation.getListElementNoYes();
		// "yes" is passed as the fallback else value. Only "yes" or "no", in any letter case,
		// passes the check below.
		String elseValue = ParametersExtraction.getElseValueNoYes(listOfListElements, "yes");

		String oppositeValue = "";
		String restrictedValueLine1 = "";
		String restrictedValueLine4 = "";
		
		// Else "yes" makes False the default and True the result for listed keys; "no" reverses
		// both. Listed keys are the ones whose value is the opposite of the else value.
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
		String line1 = returnVariable + " = " + restrictedValueLine1 + "\n";
		String line2 = "Select Case [access]\n";
		String line3 = "\tCase";
		boolean oppositeValueAdded = false;
		// Keys keep list order. Values match case-insensitively, but keys are written exactly as
		// given. With else "yes" and private→no, agricultural→no the line becomes: Case "private",
		// "agricultural", "no".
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
		// The opposite value itself is always a case. It is appended only when no key already
		// equals it, so it never appears twice.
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
