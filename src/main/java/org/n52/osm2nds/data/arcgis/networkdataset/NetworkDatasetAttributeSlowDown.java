/*
 * Builds a network attribute named SlowDown whose value comes from the barriers source rather than
 * from roads. createAttribute sets the name and integer codes, then builds pre-logic through
 * generatePreLogicBarriers that assigns the variable "slowDown". That evaluator is bound to the
 * barriers source with code 0. A constant false is bound as the default for element-type codes 1,
 * 2 and 3.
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

public class NetworkDatasetAttributeSlowDown extends NetworkDatasetAttribute {
	
	/**
	 * Barrier source, the only source given an evaluator by this class.
	 */
	private INetworkSource networkSourceBarriers;

	
	/**
	 * Constructor
	 * 
	 * @param networkSourceBarriers
	 */
	public NetworkDatasetAttributeSlowDown(INetworkSource networkSourceBarriers) {
		this.networkSourceBarriers = networkSourceBarriers;
	}


	
    /**
     * @see org.n52.osm2nds.data.arcgis.networkdataset.NetworkDatasetAttribute#createAttribute()
     */
    @Override
	public EvaluatedNetworkAttribute createAttribute() throws IOException {

    	EvaluatedNetworkAttribute evaluatedNetworkAttribute = new EvaluatedNetworkAttribute();
    	
    	INetworkAttribute2 networkAttribute2 = evaluatedNetworkAttribute;
	    networkAttribute2.setName("SlowDown");
	    networkAttribute2.setUsageType(1);
	    networkAttribute2.setUnits(0);
	    networkAttribute2.setDataType(3);
	    // Not used by default, like MaxWidth and Speed, although its data-type code matches the
	    // restriction attributes.
	    networkAttribute2.setUseByDefault(false);
  
	    // Name of the variable the pre-logic assigns and the expression returns. The same text is
	    // also passed to the helper as the field name, so it plays both roles.
	    String returnVariable = "slowDown";
	    
	    INetworkFieldEvaluator networkFieldEvaluatorBarriers = new NetworkFieldEvaluator();
	    String preLogicBarriers = generatePreLogicBarriers(returnVariable);
	    networkFieldEvaluatorBarriers.setExpression(returnVariable, preLogicBarriers);
	    // Code 0 is used here, where the road attributes use 1 and 2 for their two directions;
	    // only one evaluator is bound.
	    evaluatedNetworkAttribute.setEvaluatorByRef(networkSourceBarriers, 0, (INetworkEvaluator) networkFieldEvaluatorBarriers);

	    INetworkConstantEvaluator networkConstantEvaluator = new NetworkConstantEvaluator();
	    // False is what elements get when the barrier evaluator does not cover them.
	    networkConstantEvaluator.setConstantValue(false);
	    evaluatedNetworkAttribute.setDefaultEvaluatorByRef(2, (INetworkEvaluator) networkConstantEvaluator);
	    evaluatedNetworkAttribute.setDefaultEvaluatorByRef(1, (INetworkEvaluator) networkConstantEvaluator);
	    evaluatedNetworkAttribute.setDefaultEvaluatorByRef(3, (INetworkEvaluator) networkConstantEvaluator);
    
	    return evaluatedNetworkAttribute;
	}

	
	/**
	 * @param returnVariable
	 */
	private String generatePreLogicBarriers(String returnVariable) {
		
		// Compares the slowDown field against "no" with "<>", with "False" and "True" as the two
		// assigned values, through the inherited generateSimplePreLogic.
		String preLogic = generateSimplePreLogic(returnVariable, "False", "True", "slowDown", "<>", "no");
		return preLogic;
	}
}
