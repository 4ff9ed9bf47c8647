/*
 * Builds a network attribute named SmoothnessRestriction. Its edge value comes from a Select Case
 * script over the roads' [smoothness] field, generated from the access-highway smoothness list in
 * Parameters. createAttribute sets the name and codes and asks generatePreLogic for script that
 * assigns "restricted". It binds that single field evaluator to the roads source for direction
 * codes 1 and 2, and binds a constant false as the default for element-type codes 1, 2 and 3.
 * Parameters are read only inside createAttribute, so each call reflects their state at that
 * moment.
 */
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
import org.n52.osm2nds.parameters.schema.AccessHighwaySmoothnessRestrictions;
import org.n52.osm2nds.parameters.schema.ListElementNoYes;
import org.n52.osm2nds.parameters.schema.Parameters;
import org.n52.osm2nds.parameters.schema.ParametersExtraction;

public class NetworkDatasetAttributeSmoothnessRestriction extends NetworkDatasetAttribute {
	
	private INetworkSource networkSourceRoads;
	/**
	 * Configuration holding the smoothness yes/no list; generatePreLogic reads it on each
	 * createAttribute call.
	 */
	private Parameters parameters;

	
	/**
	 * Constructor
	 * 
	 * @param networkSourceRoads
	 */
	public NetworkDatasetAttributeSmoothnessRestriction(INetworkSource networkSourceRoads, Parameters parameters) {
		this.networkSourceRoads = networkSourceRoads;
		this.parameters = parameters;
	}


	
    /**
     * @see org.n52.osm2nds.data.arcgis.networkdataset.NetworkDatasetAttribute#createAttribute()
     */
    @Override
	public EvaluatedNetworkAttribute createAttribute() throws IOException {

    	EvaluatedNetworkAttribute evaluatedNetworkAttribute = new EvaluatedNetworkAttribute();
    	
    	INetworkAttribute2 networkAttribute2 = evaluatedNetworkAttribute;
	    networkAttribute2.setName("SmoothnessRestriction");
	    networkAttribute2.setUsageType(2);
	    networkAttribute2.setUnits(0);
	    networkAttribute2.setDataType(3);
	    networkAttribute2.setUseByDefault(true);
  
	    INetworkFieldEvaluator networkFieldEvaluator = new NetworkFieldEvaluator();
	    String returnVariable = "restricted";
	    String preLogic = generatePreLogic(returnVariable);
	    networkFieldEvaluator.setExpression(returnVariable, preLogic);
	    // The same evaluator serves both direction codes, so the restriction does not depend on
	    // travel direction.
	    evaluatedNetworkAttribute.setEvaluatorByRef(networkSourceRoads, 1, (INetworkEvaluator) networkFieldEvaluator);
	    evaluatedNetworkAttribute.setEvaluatorByRef(networkSourceRoads, 2, (INetworkEvaluator) networkFieldEvaluator);
    
	    INetworkConstantEvaluator networkConstantEvaluator = new NetworkConstantEvaluator();
	    networkConstantEvaluator.setConstantValue(false);
	    evaluatedNetworkAttribute.setDefaultEvaluatorByRef(2, (INetworkEvaluator) networkConstantEvaluator);
	    evaluatedNetworkAttribute.setDefaultEvaluatorByRef(1, (INetworkEvaluator) networkConstantEvaluator);
	    evaluatedNetworkAttribute.setDefaultEvaluatorByRef(3, (INetworkEvaluator) networkConstantEvaluator);
    
	    return evaluatedNetworkAttribute;
	}	
	
	/**
	 * @param returnVariable
	 */
	private String generatePreLogic(String returnVariable) {
		
		AccessHighwaySmoothnessRestrictions accessHighwaySmoothnessRestrictions = parameters.getAccessHighwaySmoothnessRestrictions();
		List<ListElementNoYes> listOfListElements = accessHighwaySmoothnessRestrictions.getListElementNoYes();

		// The else value, looked up with "yes" passed as the second argument, decides which
		// outcome is the default and which list entries have to be written as exceptions.
		String elseValue = ParametersExtraction.getElseValueNoYes(listOfListElements, "yes");
		
		String oppositeValue = "";
		String restrictedValueLine1 = "";
		String restrictedValueLine4 = "";
		// With else "yes" the script starts unrestricted (False) and only keys mapped to "no"
		// become restricted; with else "no" the roles swap. Comparisons ignore case.
		if (elseValue.equalsIgnoreCase("yes")) {
			oppositeValue = "no";
			restrictedValueLine1 = "False";
			restrictedValueLine4 = "True";
		} else if (elseValue.equalsIgnoreCase("no")) {
			oppositeValue = "yes";
			restrictedValueLine1 = "True";
			restrictedValueLine4 = "False";
		} else {
			// Any other else value stops attribute creation with an unchecked exception, since no
			// default can be chosen.
			throw new RuntimeException("Bug: Only the values 'yes' and 'no' are allowed "
					+ "in the tag access_highway_smoothness_restrictions of the file Parameters.xml. "
					+ "Validate!");
		}

		String line1 = returnVariable + " = " + restrictedValueLine1 + "\n";
		String line2 = "Select Case [smoothness]\n";
		String line3First = "\tCase";
		String line3 = line3First;
		// Gathers every key whose value is the opposite of the else value into one Case clause,
		// each key quoted as given. For example, else "yes" with "bad" and "horrible" mapped to
		// "no" gives: Case "bad", "horrible" once the trailing comma is removed.
		for (ListElementNoYes listElement : listOfListElements) {
			String value = listElement.getValue();
			if (value.equalsIgnoreCase(oppositeValue)) {
				String key = listElement.getKey();
				line3 += " \"" + key + "\",";
			}
		}
		// If no key has the opposite value, the script is only the default assignment, since a
		// Case line with no values would not be a valid clause.
		if (line3.equals(line3First)) {
			return line1;
		}
		line3 = StringManipulation.deleteSuffixIfExists(line3, ",");
		line3 += "\n";
		String line4 = "\t\t" + returnVariable + " = " + restrictedValueLine4 +"\n";
		String line5 = "End Select";

		// For the example above the result is five lines: restricted = False, Select Case
		// [smoothness], the Case line, restricted = True, End Select.
		String preLogic = line1 + line2 + line3 + line4 + line5;
		return preLogic;
	}
}
