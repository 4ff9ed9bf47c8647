/*
 * Builds a network attribute named Speed whose edge value a script evaluator computes from two
 * other attributes rather than from a field. createAttribute sets the name and codes. It puts the
 * script from generatePreLogic into one NetworkScriptEvaluator bound to the roads source for
 * direction codes 1 and 2, and sets a constant 0 as the default for element-type codes 1, 2 and 3.
 * The script reads the values it combines by the names "MaxSpeed" and "AvSpeed" through
 * Edge.AttributeValueByName.
 */
package org.n52.osm2nds.data.arcgis.networkdataset;

import com.esri.arcgis.geodatabase.EvaluatedNetworkAttribute;
import com.esri.arcgis.geodatabase.INetworkAttribute2;
import com.esri.arcgis.geodatabase.INetworkConstantEvaluator;
import com.esri.arcgis.geodatabase.INetworkEvaluator;
import com.esri.arcgis.geodatabase.INetworkScriptEvaluator;
import com.esri.arcgis.geodatabase.INetworkSource;
import com.esri.arcgis.geodatabase.NetworkConstantEvaluator;
import com.esri.arcgis.geodatabase.NetworkScriptEvaluator;

import java.io.IOException;

public class NetworkDatasetAttributeSpeed extends NetworkDatasetAttribute {
	
	private INetworkSource networkSourceRoads;

	
	/**
	 * Constructor
	 * 
	 * @param networkSourceRoads
	 */
	public NetworkDatasetAttributeSpeed(INetworkSource networkSourceRoads) {
		this.networkSourceRoads = networkSourceRoads;
	}


	
    /**
     * @see org.n52.osm2nds.data.arcgis.networkdataset.NetworkDatasetAttribute#createAttribute()
     */
    @Override
	public EvaluatedNetworkAttribute createAttribute() throws IOException {

    	EvaluatedNetworkAttribute evaluatedNetworkAttribute = new EvaluatedNetworkAttribute();
    	
    	INetworkAttribute2 networkAttribute2 = evaluatedNetworkAttribute;
	    networkAttribute2.setName("Speed");
	    networkAttribute2.setUsageType(1);
	    networkAttribute2.setUnits(0);
	    networkAttribute2.setDataType(2);
	    networkAttribute2.setUseByDefault(false);
    
	    // A script evaluator is used here; the script calls Edge.AttributeValueByName, which the
	    // field evaluators of the other attributes do not.
	    INetworkScriptEvaluator networkScriptEvaluator = new NetworkScriptEvaluator();
	    String returnVariable = "speed";
	    String preLogic = generatePreLogic(returnVariable);
	    networkScriptEvaluator.setExpression(returnVariable, preLogic);
	    evaluatedNetworkAttribute.setEvaluatorByRef(networkSourceRoads, 1, (INetworkEvaluator) networkScriptEvaluator);
	    evaluatedNetworkAttribute.setEvaluatorByRef(networkSourceRoads, 2, (INetworkEvaluator) networkScriptEvaluator);
    
	    INetworkConstantEvaluator networkConstantEvaluator = new NetworkConstantEvaluator();
	    // 0 is the value for elements that no edge evaluator covers.
	    networkConstantEvaluator.setConstantValue(0);
	    evaluatedNetworkAttribute.setDefaultEvaluatorByRef(2, (INetworkEvaluator) networkConstantEvaluator);
	    evaluatedNetworkAttribute.setDefaultEvaluatorByRef(1, (INetworkEvaluator) networkConstantEvaluator);
	    evaluatedNetworkAttribute.setDefaultEvaluatorByRef(3, (INetworkEvaluator) networkConstantEvaluator);
    
	    return evaluatedNetworkAttribute;
	}

	
	/**
	 * @param returnVariable
	 */
	private String generatePreLogic(String returnVariable) {

		// Reads the two other attributes of the edge being evaluated into script variables.
		String line1 = "maxspeed = Edge.AttributeValueByName(\"MaxSpeed\")\n";
		String line2 = "avspeed = Edge.AttributeValueByName(\"AvSpeed\")\n";
		// Where maxspeed tests equal to 0, the result takes avspeed. The branch headed by the
		// avspeed null test assigns 0.
		String line3 = "If maxspeed = null Or maxspeed = 0 Then\n";
		String line4 = "\tIf avspeed = null Then 'Not allowed\n";
		String line5 = "\t\t" + returnVariable + " = 0\n";
		String line6 = "\tElse\n";
		String line7 = "\t\t" + returnVariable + " = avspeed\n";
		// Only the last line of the script has no indentation tab; the tabs only mirror the
		// nesting of the If blocks.
		String line8 = "\tEnd If\n";
		String line9 = "Else\n";
		String line10 = "\tIf avspeed = null Then 'Not allowed\n";
		// In the branch headed by the avspeed null test, maxspeed alone is used.
		String line11 = "\t\t" + returnVariable + " = maxspeed\n";
		String line12 = "\tElse\n";
		// With both values present the smaller one wins: maxspeed 50 and avspeed 30 give 30,
		// maxspeed 30 and avspeed 50 give 30, and equal values take avspeed.
		String line13 = "\t\tIf maxspeed < avspeed Then\n";
		String line14 = "\t\t\t" + returnVariable + " = maxspeed\n";
		String line15 = "\t\tElse\n";
		String line16 = "\t\t\t" + returnVariable + " = avspeed\n";
		String line17 = "\t\tEnd If\n";
		String line18 = "\tEnd If\n";
		String line19 = "End If\n";

		// The lines are joined in order and each ends with a newline, so the If blocks close in
		// the right order; any added line also needs its newline.
		String preLogic = line1 + line2 + line3 + line4 + line5 + line6 + line7 + line8 + line9 +
						  line10 + line11 + line12 + line13 + line14 + line15 + line16 + line17 + 
						  line18 + line19;	
		return preLogic;
	}		
}
