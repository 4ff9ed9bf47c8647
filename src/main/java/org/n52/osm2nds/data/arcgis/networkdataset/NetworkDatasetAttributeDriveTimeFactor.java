/*
 * Builds the DriveTimeFactor network attribute, whose value on each road edge comes from a
 * generated VB-style script. createAttribute sets the attribute's properties and asks
 * generatePreLogicRoads for the script. That method joins three Select Case blocks built by
 * generatePreLogicRoadsField (for tracktype, surface and smoothness), a slow-down block from the
 * inherited generateSimplePreLogic, and If blocks that keep the largest factor. The script is
 * installed on both road edge directions, and a constant 1 covers every other element.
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

import org.n52.osm2nds.parameters.schema.DriveTimeFactorsHighwaySmoothness;
import org.n52.osm2nds.parameters.schema.DriveTimeFactorsHighwaySurface;
import org.n52.osm2nds.parameters.schema.DriveTimeFactorsHighwayTracktype;
import org.n52.osm2nds.parameters.schema.DriveTimeSlowDownDelay;
import org.n52.osm2nds.parameters.schema.ListElementFloat;
import org.n52.osm2nds.parameters.schema.Parameters;
import org.n52.osm2nds.parameters.schema.ParametersExtraction;

public class NetworkDatasetAttributeDriveTimeFactor extends NetworkDatasetAttribute {

	/**
	 * Road source that receives the field evaluator; it is only read when createAttribute runs.
	 */
	private INetworkSource networkSourceRoads;
	/**
	 * Holds the tracktype, surface and smoothness factor lists and the slow-down factor. It is
	 * read only while the script is generated, so changes made before createAttribute are picked
	 * up.
	 */
	private Parameters parameters;
	
	public NetworkDatasetAttributeDriveTimeFactor(INetworkSource networkSourceRoads,Parameters parameters) {
		this.networkSourceRoads = networkSourceRoads;
		this.parameters = parameters;
	}
	
	public EvaluatedNetworkAttribute createAttribute() throws IOException {
		EvaluatedNetworkAttribute evaluatedNetworkAttribute = new EvaluatedNetworkAttribute();
		final INetworkAttribute2 networkAttribute2 = evaluatedNetworkAttribute;
		networkAttribute2.setName("DriveTimeFactor");	
		networkAttribute2.setUsageType(1);
		networkAttribute2.setUnits(0);
		networkAttribute2.setDataType(1);
		networkAttribute2.setUseByDefault(false);
		// The result of the expression names this variable, and the script assigns it, so the two
		// strings must stay identical.
		String returnVariable = "driveTimeFactor";		
		INetworkFieldEvaluator networkFieldEvaluatorRoads = new NetworkFieldEvaluator();
		String preLogicRoads = generatePreLogicRoads(returnVariable);
		// The expression is only the variable name. It is evaluated after the pre-logic script has
		// run and yields whatever the script left in it.
		networkFieldEvaluatorRoads.setExpression(returnVariable,preLogicRoads);				
		// edge directions: 1 = along, 2 = against digitized direction
		evaluatedNetworkAttribute.setEvaluatorByRef(networkSourceRoads, 1, (INetworkEvaluator)networkFieldEvaluatorRoads);
		// One evaluator instance serves both directions, so an edge gets the same factor either
		// way.
		evaluatedNetworkAttribute.setEvaluatorByRef(networkSourceRoads, 2, (INetworkEvaluator)networkFieldEvaluatorRoads);		
		INetworkConstantEvaluator networkConstantEvaluator = new NetworkConstantEvaluator();		
		// A factor of 1 leaves drive time unchanged for junctions, turns and edges of sources
		// without their own evaluator.
		networkConstantEvaluator.setConstantValue(1);		
		// element types: 1 = junction, 2 = edge, 3 = turn
		evaluatedNetworkAttribute.setDefaultEvaluatorByRef(2, (INetworkEvaluator)networkConstantEvaluator);
		evaluatedNetworkAttribute.setDefaultEvaluatorByRef(1, (INetworkEvaluator)networkConstantEvaluator);
		evaluatedNetworkAttribute.setDefaultEvaluatorByRef(3, (INetworkEvaluator)networkConstantEvaluator);
		return evaluatedNetworkAttribute;
	}	
	
	/**
	 * Each per-field block declares its own variable, so the three factors can be compared after
	 * all blocks have run.
	 */
	private String generatePreLogicRoads(String returnVariable) {
		String preLogic = "";
			String variableTracktype = "driveTimeFactorTracktype";
			DriveTimeFactorsHighwayTracktype driveTimeFactorsHighwayTracktype = parameters.getDriveTimeFactorsHighwayTracktype();
			List<ListElementFloat> listOfListElementsTracktype = driveTimeFactorsHighwayTracktype.getListElementFloat();  
			// 1F is passed to ParametersExtraction as the default else value for the tracktype
			// list. The surface and smoothness lists get the same default.
			String preLogicTracktype = generatePreLogicRoadsField("tracktype",variableTracktype,1F,listOfListElementsTracktype);
		// Each block ends in "End Select" with no newline, so the "\n\n" separator is what puts
		// the next statement on its own line.
		preLogic = preLogic + preLogicTracktype + "\n\n";
			String variableSurface = "driveTimeFactorSurface";
			DriveTimeFactorsHighwaySurface driveTimeFactorsHighwaySurface = parameters.getDriveTimeFactorsHighwaySurface();
			List<ListElementFloat> listOfListElementsSurface = driveTimeFactorsHighwaySurface.getListElementFloat();  
			String preLogicSurface = generatePreLogicRoadsField("surface",variableSurface,1F,listOfListElementsSurface);
		preLogic = preLogic + preLogicSurface + "\n\n";
			String variableSmoothness = "driveTimeFactorSmoothness";
			DriveTimeFactorsHighwaySmoothness driveTimeFactorsHighwaySmoothness = parameters.getDriveTimeFactorsHighwaySmoothness();
			List<ListElementFloat> listOfListElementsSmoothness = driveTimeFactorsHighwaySmoothness.getListElementFloat();  
			String preLogicSmoothness = generatePreLogicRoadsField("smoothness",variableSmoothness,1F,listOfListElementsSmoothness);
		preLogic = preLogic + preLogicSmoothness + "\n\n";
			DriveTimeSlowDownDelay driveTimeSlowDownDelay = parameters.getDriveTimeSlowDownDelay();
			float highwaySlowDownFactor = driveTimeSlowDownDelay.getHighwaySlowDownFactor();
			// String.valueOf prints a float with a decimal point, so a factor of 2 is written into
			// the script as "2.0".
			String highwaySlowDownFactorString = String.valueOf(highwaySlowDownFactor);
			// returnVariable is passed so the slow-down block works on the same variable that the
			// If blocks below compare against. The block is keyed on the slowDown field differing
			// from "no".
			String preLogicHighway = generateSimplePreLogic(returnVariable,"1",highwaySlowDownFactorString,"slowDown","<>","no");
		preLogic = preLogic + preLogicHighway + "\n\n";
		// Each factor, in the order tracktype, surface, smoothness, that exceeds the current value
		// replaces it, so the largest one wins. For example, factors 1.5, 2.0 and 1.2 against 1.0
		// yield 2.0.
		preLogic = preLogic + "If " + variableTracktype + " " + ">" + " " + returnVariable + " Then" + "\n";
		preLogic = preLogic + "\t" + returnVariable + " " + "=" + " " + variableTracktype + "\n"; 
		preLogic = preLogic + "End If" + "\n" + "If " + variableSurface + " " + ">" + " " + returnVariable + " Then" + "\n";
		preLogic = preLogic + "\t" + returnVariable + " " + "=" + " " + variableSurface + "\n"; 
		preLogic = preLogic + "End If" + "\n" + "If " + variableSmoothness + " " + ">" + " " + returnVariable + " Then" + "\n";
		preLogic = preLogic + "\t" + returnVariable + " " + "=" + " " + variableSmoothness + "\n"; 
		preLogic = preLogic + "End If";
		return preLogic;
	}	

	/**
	 * Emits an assignment of the else value, then a Select Case on the bracketed field with one
	 * Case per list entry, in list order. For field surface, variable driveTimeFactorSurface, else
	 * 1.0 and the entry gravel→1.5, the output sets the variable to 1.0, then sets it to 1.5 under
	 * Case "gravel". An empty list yields only the else assignment and an empty Select block.
	 */
	private String generatePreLogicRoadsField(String featureClassRoadsFieldName,
			String variable,
			Float parametersDefaultElseValue,
			List<ListElementFloat> listOfListElements) {
		Float elseValue = ParametersExtraction.getElseValueFloat(listOfListElements,parametersDefaultElseValue);			
		// Setting the variable before the Select means that edges whose field value matches no
		// Case keep the else value.
		String line1 = variable + " " + "=" + " " + elseValue + "\n";
		String line2 = "Select Case [" + featureClassRoadsFieldName + "]" + "\n";		
		String lines = "";
		String line3;
		String line4;
		for (ListElementFloat listElement: listOfListElements){
			String key = listElement.getKey();
			// Keys are written verbatim between double quotes, so they are matched as string
			// literals against the field value.
			line3 = "\t" + "Case \"" + key + "\"" + "\n";
			Float value = listElement.getValue();
			// A null value in a list entry throws a NullPointerException here and aborts
			// generation.
			line4 = "\t\t" + variable + " " + "=" + " " + value.toString() + "\n";			
			lines = lines + line3 + line4;
		}
		String line5 = "End Select";
		String preLogic = line1 + line2 + lines + line5;
		return preLogic;
	}

}
