/*
 * Builds a network attribute named Oneway from pre-logic over the roads' oneway field, with a
 * separate evaluator for each direction code. createAttribute sets the name and integer codes,
 * then asks two private helpers for pre-logic that assigns the shared variable "restricted". Each
 * result becomes the expression of its own field evaluator, bound to direction code 1 or 2. The
 * helpers pass different comparison values to the inherited generateSimplePreLogic. Elements
 * without a source evaluator fall back to a constant false.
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

public class NetworkDatasetAttributeOneway extends NetworkDatasetAttribute {
	
	/**
	 * Roads source that both directional evaluators are bound to.
	 */
	private INetworkSource networkSourceRoads;

	
	/**
	 * Constructor
	 * 
	 * @param networkSourceRoads
	 */
	public NetworkDatasetAttributeOneway(INetworkSource networkSourceRoads) {
		this.networkSourceRoads = networkSourceRoads;
	}


	
    /**
     * @see org.n52.osm2nds.data.arcgis.networkdataset.NetworkDatasetAttribute#createAttribute()
     */
    @Override
	public EvaluatedNetworkAttribute createAttribute() throws IOException {

    	EvaluatedNetworkAttribute evaluatedNetworkAttribute = new EvaluatedNetworkAttribute();
    	
    	INetworkAttribute2 networkAttribute2 = evaluatedNetworkAttribute;
	    networkAttribute2.setName("Oneway");
	    networkAttribute2.setUsageType(2);
	    networkAttribute2.setUnits(0);
	    networkAttribute2.setDataType(3);
	    // Unlike MaxWidth and Speed, this attribute is marked to be used by default.
	    networkAttribute2.setUseByDefault(true);
  
	    // Each evaluator's expression is only this variable name, so the pre-logic has to assign
	    // it; that is why both helpers receive it.
	    String returnVariable = "restricted";
	    
	    INetworkFieldEvaluator networkFieldEvaluatorAlong = new NetworkFieldEvaluator();
	    String preLogicAlong = generatePreLogicAlong(returnVariable);
	    networkFieldEvaluatorAlong.setExpression(returnVariable, preLogicAlong);
	    // Direction code 1 gets the evaluator built from the Along logic, which compares oneway
	    // with "-1".
	    evaluatedNetworkAttribute.setEvaluatorByRef(networkSourceRoads, 1, (INetworkEvaluator) networkFieldEvaluatorAlong);

	    INetworkFieldEvaluator networkFieldEvaluatorAgainst = new NetworkFieldEvaluator();
	    String preLogicAgainst = generatePreLogicAgainst(returnVariable);
	    networkFieldEvaluatorAgainst.setExpression(returnVariable, preLogicAgainst);
	    // Direction code 2 gets the Against logic, which compares oneway with "yes". The two
	    // evaluators are separate objects because they carry different scripts.
	    evaluatedNetworkAttribute.setEvaluatorByRef(networkSourceRoads, 2, (INetworkEvaluator) networkFieldEvaluatorAgainst);

	    INetworkConstantEvaluator networkConstantEvaluator = new NetworkConstantEvaluator();
	    // False is the fallback for element-type codes 1, 2 and 3 when the directional evaluators
	    // do not apply.
	    networkConstantEvaluator.setConstantValue(false);
	    evaluatedNetworkAttribute.setDefaultEvaluatorByRef(2, (INetworkEvaluator) networkConstantEvaluator);
	    evaluatedNetworkAttribute.setDefaultEvaluatorByRef(1, (INetworkEvaluator) networkConstantEvaluator);
	    evaluatedNetworkAttribute.setDefaultEvaluatorByRef(3, (INetworkEvaluator) networkConstantEvaluator);
    
	    return evaluatedNetworkAttribute;
	}

	
	/**
	 * @param returnVariable
	 */
	private String generatePreLogicAlong(String returnVariable) {
		
	    // Passes the variable, the assigned values "False" and "True", the field "oneway", the
	    // operator "=" and the value "-1" to the inherited helper. Only this last argument differs
	    // from the Against case.
	    String preLogic = generateSimplePreLogic(returnVariable, "False", "True", "oneway", "=", "-1");
		return preLogic;
	}
	
	/**
	 * @param returnVariable
	 */
	private String generatePreLogicAgainst(String returnVariable) {
		
	    // Same call as the Along helper except that the compared value is "yes".
	    String preLogic = generateSimplePreLogic(returnVariable, "False", "True", "oneway", "=", "yes");
		return preLogic;
	}
}
