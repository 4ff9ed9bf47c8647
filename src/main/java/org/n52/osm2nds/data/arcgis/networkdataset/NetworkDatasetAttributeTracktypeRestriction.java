/*
 * Builds a restriction attribute named TracktypeRestriction for the roads source, with a per-edge
 * value produced by a script generated from the tracktype list in the parameters. createAttribute
 * sets the fixed attribute properties and asks generatePreLogic for the script. It then binds one
 * field evaluator to both edge directions of the roads source and a shared constant false
 * evaluator as the default. The parameters are read when createAttribute runs, so the script
 * reflects their state at that moment.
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
import org.n52.osm2nds.parameters.schema.AccessHighwayTracktypeRestrictions;
import org.n52.osm2nds.parameters.schema.ListElementNoYes;
import org.n52.osm2nds.parameters.schema.Parameters;
import org.n52.osm2nds.parameters.schema.ParametersExtraction;

public class NetworkDatasetAttributeTracktypeRestriction extends NetworkDatasetAttribute{
	
	/**
	 * The generated script reads a [tracktype] field from the features of this source.
	 */
	private INetworkSource networkSourceRoads;
	private Parameters parameters;
	
	
	public NetworkDatasetAttributeTracktypeRestriction(INetworkSource networkSourceRoads,Parameters parameters){
		this.networkSourceRoads=networkSourceRoads;
		this.parameters = parameters;
	}
	
	public EvaluatedNetworkAttribute createAttribute() throws IOException  {
		
		EvaluatedNetworkAttribute evaluatedNetworkAttribute = new EvaluatedNetworkAttribute();
		INetworkAttribute2 attribute = evaluatedNetworkAttribute;
		attribute.setName("TracktypeRestriction");
		attribute.setUsageType(2);
		attribute.setUnits(0);
		attribute.setDataType(3);
		attribute.setUseByDefault(true);

		INetworkFieldEvaluator networkFieldEvaluator = new NetworkFieldEvaluator();
		String variableName = "restricted";
		String preLogic = generatePreLogic(variableName);
		// The expression is just the variable name, and the prelogic script assigns that variable,
		// so an edge's value is whatever restricted holds after the script runs.
		networkFieldEvaluator.setExpression(variableName, preLogic);
		// One evaluator instance serves both edge directions (1 along, 2 against), so both get the
		// same script.
		evaluatedNetworkAttribute.setEvaluatorByRef(networkSourceRoads,1,(INetworkEvaluator) networkFieldEvaluator);
		evaluatedNetworkAttribute.setEvaluatorByRef(networkSourceRoads,2,(INetworkEvaluator) networkFieldEvaluator);
		
		
		// This is the default for codes 1, 2 and 3 wherever no source-specific evaluator applies,
		// so those elements are not restricted by tracktype.
		INetworkConstantEvaluator networkConstantEvaluator = new NetworkConstantEvaluator();
		networkConstantEvaluator.setConstantValue(false);
		evaluatedNetworkAttribute.setDefaultEvaluatorByRef(2,(INetworkEvaluator) networkConstantEvaluator);
		evaluatedNetworkAttribute.setDefaultEvaluatorByRef(1,(INetworkEvaluator) networkConstantEvaluator);
		evaluatedNetworkAttribute.setDefaultEvaluatorByRef(3,(INetworkEvaluator)networkConstantEvaluator);
		
		return evaluatedNetworkAttribute;
		
	}
	
	// Builds the field evaluator script: a default value, overridden by a Select Case over the listed tracktypes.
	private String generatePreLogic(String variableName) {
		AccessHighwayTracktypeRestrictions accessHighwayTracktypeRestrictions = parameters.getAccessHighwayTracktypeRestrictions();
		List<ListElementNoYes> list = accessHighwayTracktypeRestrictions.getListElementNoYes();
		// The else value sets the polarity. With "yes", every tracktype is allowed unless it is
		// listed as "no". With "no", every tracktype is restricted unless it is listed as "yes".
		String elseValue = ParametersExtraction.getElseValueNoYes(list, "yes");
		String restrictedValue = "";
		String firstLine = "";
		String lastLine = "";
		if (elseValue.equalsIgnoreCase("yes")) {
			restrictedValue = "no";
			firstLine = "False";
			lastLine = "True";
		} else if (elseValue.equalsIgnoreCase("no")) {
			restrictedValue = "yes";
			firstLine = "True";
			lastLine = "False";
		} else {
			// Any other else value aborts attribute creation with an unchecked exception.
			throw new RuntimeException("Bug: Only the values 'yes' and 'no' are allowed in the tag access_highway_tracktype_restrictions of the file Parameters.xml. Validate!");
		}

		firstLine = variableName +" = "+ firstLine +"\n";
		String secondLine = "Select Case [tracktype]\n";
		String lastLineCase = "\tCase";
		String fourthLine = lastLineCase;

		// Only entries whose value equals restrictedValue, ignoring case, become Case labels. For
		// example, with else "yes" and entries grade4=no, grade5=no, grade1=yes, this builds
		// \tCase "grade4", "grade5", and restricted becomes True only for those two.
		for (ListElementNoYes listElement : list) {
			String value = listElement.getValue();
			if (value.equalsIgnoreCase(restrictedValue)) {
				String key = listElement.getKey();
				fourthLine += " \""+key+"\",";
			}
		}

		// If nothing matched, the line is still "\tCase", so only the assignment line is returned
		// and every edge gets the same value.
		if (fourthLine.equals(lastLineCase)) {
			return firstLine;
		}

		// Drops the comma left after the last key.
		fourthLine = StringManipulation.deleteSuffixIfExists(fourthLine, ",");
		fourthLine += "\n";
		String fifthLine = "\t\t"+variableName +" = "+ lastLine +"\n";
		String sixthLine = "End Select";

		String preLogic = firstLine + secondLine + fourthLine + fifthLine + sixthLine;
		return preLogic;
	}

}
