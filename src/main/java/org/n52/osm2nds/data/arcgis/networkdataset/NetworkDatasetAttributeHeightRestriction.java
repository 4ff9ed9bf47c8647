/*
 * Builds the HeightRestriction attribute, which is used by default. On road edges it evaluates a
 * function comparing the MaxHeight attribute with a Height parameter, and every other element gets
 * a constant false. The Height parameter is declared on the attribute itself with a default of 0.
 * With that default the comparison only holds for a negative MaxHeight, so a height of 0 blocks
 * nothing on the MaxHeight column.
 */
package org.n52.osm2nds.data.arcgis.networkdataset;

import com.esri.arcgis.geodatabase.EvaluatedNetworkAttribute;
import com.esri.arcgis.geodatabase.INetworkAttribute2;
import com.esri.arcgis.geodatabase.INetworkAttributeParameter;
import com.esri.arcgis.geodatabase.INetworkConstantEvaluator;
import com.esri.arcgis.geodatabase.INetworkEvaluator;
import com.esri.arcgis.geodatabase.INetworkFunctionEvaluator;
import com.esri.arcgis.geodatabase.INetworkSource;
import com.esri.arcgis.geodatabase.NetworkAttributeParameter;
import com.esri.arcgis.geodatabase.NetworkConstantEvaluator;
import com.esri.arcgis.geodatabase.NetworkFunctionEvaluator;
import com.esri.arcgis.system.Array;
import com.esri.arcgis.system.IArray;

import java.io.IOException;

public class NetworkDatasetAttributeHeightRestriction extends NetworkDatasetAttribute {

	/**
	 * Road source whose both edge directions receive the function evaluator.
	 */
	private INetworkSource networkSourceRoads;
	
	public NetworkDatasetAttributeHeightRestriction(INetworkSource networkSourceRoads) {
		this.networkSourceRoads = networkSourceRoads;
	}
	
	public EvaluatedNetworkAttribute createAttribute() throws IOException {
		EvaluatedNetworkAttribute evaluatedNetworkAttribute = new EvaluatedNetworkAttribute();
		final INetworkAttribute2 networkAttribute2 = evaluatedNetworkAttribute;
		networkAttribute2.setName("HeightRestriction");	
		networkAttribute2.setUsageType(2);
		networkAttribute2.setUnits(0);
		networkAttribute2.setDataType(3);
		networkAttribute2.setUseByDefault(true);
		// restricted where the road's MaxHeight is below the Height parameter
		INetworkFunctionEvaluator networkFunctionEvaluator = new NetworkFunctionEvaluator();
		// "MaxHeight" names another network attribute by its name, so it must match the name set
		// in NetworkDatasetAttributeMaxHeight.
		networkFunctionEvaluator.setFirstArgument("MaxHeight");
		networkFunctionEvaluator.setOperator("<");
		// For example, with Height set to 4.0, a road whose MaxHeight is 3.5 gives 3.5 < 4.0,
		// which is true. A road with MaxHeight 4.5 gives false.
		networkFunctionEvaluator.setSecondArgument("Height");
		evaluatedNetworkAttribute.setEvaluatorByRef(networkSourceRoads, 1, (INetworkEvaluator)networkFunctionEvaluator);
		evaluatedNetworkAttribute.setEvaluatorByRef(networkSourceRoads, 2, (INetworkEvaluator)networkFunctionEvaluator);
		INetworkConstantEvaluator networkConstantEvaluator = new NetworkConstantEvaluator();		
		// false leaves junctions, turns and edges from other sources unrestricted.
		networkConstantEvaluator.setConstantValue(false);		
		evaluatedNetworkAttribute.setDefaultEvaluatorByRef(2, (INetworkEvaluator)networkConstantEvaluator);
		evaluatedNetworkAttribute.setDefaultEvaluatorByRef(1, (INetworkEvaluator)networkConstantEvaluator);
		evaluatedNetworkAttribute.setDefaultEvaluatorByRef(3, (INetworkEvaluator)networkConstantEvaluator);
		INetworkAttributeParameter networkAttributeParameter = new NetworkAttributeParameter();
		// The name must equal the second argument of the function evaluator, or the comparison has
		// no parameter to read.
		networkAttributeParameter.setName("Height");
		networkAttributeParameter.setDefaultValue(0);
		networkAttributeParameter.setVarType(5);
		// setParametersByRef takes an IArray, so even a single parameter has to be wrapped in one.
		IArray parameterArray = new Array();
		parameterArray.add(networkAttributeParameter);
		evaluatedNetworkAttribute.setParametersByRef(parameterArray);
		return evaluatedNetworkAttribute;
	}	

}
