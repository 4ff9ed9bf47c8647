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

/**
 * Generates the AvSpeed attribute used in the construction of the network
 * dataset.
 * 
 *
 */
public class NetworkDatasetAttributeAvSpeed extends NetworkDatasetAttribute {
	
	/** The source which hosts the roads */
	private INetworkSource networkSourceRoads;
	
	/**
	 * Initializes everything I need to create and define my network dataset
	 * attribute.
	 * 
	 * @param networkSourceRoads
	 *            source where the roads are located in
	 */
	public NetworkDatasetAttributeAvSpeed(INetworkSource networkSourceRoads) {
		// Takes no Parameters: the expression reads the avspeed field directly, with no
		// interpretation list.
		this.networkSourceRoads = networkSourceRoads;
	}
	
	/**
	 * Defines the av speed name, data type and default evaluator.
	 * 
	 * @return network dataset attribute av speed with evaluator
	 * @throws IOException if the attribute or its evaluators cannot be set
	 */
	public EvaluatedNetworkAttribute createAttribute() throws IOException {
		// Create evaluated network attribute
		EvaluatedNetworkAttribute evaluatedNetworkAttribute = new EvaluatedNetworkAttribute();
		INetworkAttribute2 networkAttribute2 = evaluatedNetworkAttribute;

		// Set attribute: Define name, usage type, units, data type, ...
		networkAttribute2.setName("AvSpeed");
		networkAttribute2.setUsageType(1);
		networkAttribute2.setUnits(0);
		networkAttribute2.setDataType(2);
		// Unlike the restriction attributes in this package, this one is not used by default.
		networkAttribute2.setUseByDefault(false);
		
		// Create a field evaluator
		INetworkFieldEvaluator networkFieldEvaluator = new NetworkFieldEvaluator();
		
		// Define expression
		networkFieldEvaluator.setExpression("[avspeed]", "");
		
		// Set as evaluator on the field "avspeed" for both edge directions of the roads source
		evaluatedNetworkAttribute.setEvaluatorByRef(networkSourceRoads,
				1, (INetworkEvaluator) networkFieldEvaluator);
		// Same evaluator instance for 1 and 2. With an empty pre-logic the expression returns the
		// [avspeed] field value unchanged.
		evaluatedNetworkAttribute.setEvaluatorByRef(networkSourceRoads,
				2, (INetworkEvaluator) networkFieldEvaluator);
		
		// Set evaluator as default
		
		INetworkConstantEvaluator networkConstantEvaluator = new NetworkConstantEvaluator();
		// Elements without their own evaluator get 0 through the defaults registered for 1, 2 and
		// 3.
		networkConstantEvaluator.setConstantValue(0);
		evaluatedNetworkAttribute.setDefaultEvaluatorByRef(
				2, (INetworkEvaluator) networkConstantEvaluator);
		evaluatedNetworkAttribute.setDefaultEvaluatorByRef(
				1, (INetworkEvaluator) networkConstantEvaluator);
		evaluatedNetworkAttribute.setDefaultEvaluatorByRef(
				3, (INetworkEvaluator) networkConstantEvaluator);
		return evaluatedNetworkAttribute;
	}
	
}
