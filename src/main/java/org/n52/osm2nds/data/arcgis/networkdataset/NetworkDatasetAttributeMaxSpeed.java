/*
 * Builds the MaxSpeed attribute, which copies each road edge's maxspeed column unchanged for both
 * edge directions. A constant 0 covers junctions, turns and edges of other sources. It follows the
 * same pattern as MaxHeight and MaxWeight, differing only in name and column.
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

public class NetworkDatasetAttributeMaxSpeed extends NetworkDatasetAttribute {

	/**
	 * Road source that must carry a maxspeed column for the field expression to resolve.
	 */
	private INetworkSource networkSourceRoads;
	
	public NetworkDatasetAttributeMaxSpeed(INetworkSource networkSourceRoads) {
		this.networkSourceRoads = networkSourceRoads;
	}
	
	/**
	 * Each call builds new evaluator objects, so attributes from separate calls share no evaluator
	 * state.
	 */
	public EvaluatedNetworkAttribute createAttribute() throws IOException {
		EvaluatedNetworkAttribute evaluatedNetworkAttribute = new EvaluatedNetworkAttribute();
		final INetworkAttribute2 networkAttribute2 = evaluatedNetworkAttribute;
		networkAttribute2.setName("MaxSpeed");	
		networkAttribute2.setUsageType(1);
		networkAttribute2.setUnits(0);
		networkAttribute2.setDataType(2);
		networkAttribute2.setUseByDefault(false);
		INetworkFieldEvaluator networkFieldEvaluator = new NetworkFieldEvaluator();
		// The expression reads the column directly with no pre-logic, so stored values pass
		// through without conversion.
		networkFieldEvaluator.setExpression("[maxspeed]","");
		evaluatedNetworkAttribute.setEvaluatorByRef(networkSourceRoads, 1, (INetworkEvaluator) networkFieldEvaluator);
		evaluatedNetworkAttribute.setEvaluatorByRef(networkSourceRoads, 2, (INetworkEvaluator) networkFieldEvaluator);
		INetworkConstantEvaluator networkConstantEvaluator = new NetworkConstantEvaluator();		
		// Elements outside the road source get 0 rather than a speed.
		networkConstantEvaluator.setConstantValue(0);		
		evaluatedNetworkAttribute.setDefaultEvaluatorByRef(2, (INetworkEvaluator)networkConstantEvaluator);
		evaluatedNetworkAttribute.setDefaultEvaluatorByRef(1, (INetworkEvaluator)networkConstantEvaluator);
		evaluatedNetworkAttribute.setDefaultEvaluatorByRef(3, (INetworkEvaluator)networkConstantEvaluator);
		return evaluatedNetworkAttribute;
	}
	
}
