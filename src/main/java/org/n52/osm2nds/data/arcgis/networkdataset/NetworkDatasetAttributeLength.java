/*
 * Builds the Length attribute, whose value on both road edge directions is given by an expression
 * naming the road feature class's shape field. A constant 0 covers junctions, turns and edges of
 * other sources. The shape field name is read from the feature class only when createAttribute
 * runs.
 */
package org.n52.osm2nds.data.arcgis.networkdataset;

import com.esri.arcgis.geodatabase.EvaluatedNetworkAttribute;
import com.esri.arcgis.geodatabase.IFeatureClass;
import com.esri.arcgis.geodatabase.INetworkAttribute2;
import com.esri.arcgis.geodatabase.INetworkConstantEvaluator;
import com.esri.arcgis.geodatabase.INetworkEvaluator;
import com.esri.arcgis.geodatabase.INetworkFieldEvaluator;
import com.esri.arcgis.geodatabase.INetworkSource;
import com.esri.arcgis.geodatabase.NetworkConstantEvaluator;
import com.esri.arcgis.geodatabase.NetworkFieldEvaluator;

import java.io.IOException;

public class NetworkDatasetAttributeLength extends NetworkDatasetAttribute {

	private INetworkSource networkSourceRoads;	
	/**
	 * Consulted only for its shape field name, so the expression follows whatever that field is
	 * called.
	 */
	private IFeatureClass featureClass_roads;

	public NetworkDatasetAttributeLength(INetworkSource networkSourceRoads,IFeatureClass featureClass_roads) {
		this.networkSourceRoads = networkSourceRoads;
		this.featureClass_roads = featureClass_roads;
	}
	
	public EvaluatedNetworkAttribute createAttribute() throws IOException {
		EvaluatedNetworkAttribute evaluatedNetworkAttribute = new EvaluatedNetworkAttribute();
		final INetworkAttribute2 networkAttribute2 = evaluatedNetworkAttribute;
		networkAttribute2.setName("Length");	
		networkAttribute2.setUsageType(0);
		networkAttribute2.setUnits(9);
		networkAttribute2.setDataType(2);
		networkAttribute2.setUseByDefault(false);
		INetworkFieldEvaluator networkFieldEvaluator = new NetworkFieldEvaluator();
		// For a shape field named Shape, the expression becomes "[Shape]". It refers to the
		// geometry field itself rather than to a stored length column.
		String expression = "[" + featureClass_roads.getShapeFieldName() + "]";
		// The empty pre-logic means the expression is evaluated on its own, with no script run
		// first.
		networkFieldEvaluator.setExpression(expression,"");
		evaluatedNetworkAttribute.setEvaluatorByRef(networkSourceRoads, 1, (INetworkEvaluator) networkFieldEvaluator);
		evaluatedNetworkAttribute.setEvaluatorByRef(networkSourceRoads, 2, (INetworkEvaluator) networkFieldEvaluator);
		INetworkConstantEvaluator networkConstantEvaluator = new NetworkConstantEvaluator();		
		// 0 gives elements without a road evaluator no length.
		networkConstantEvaluator.setConstantValue(0);		
		evaluatedNetworkAttribute.setDefaultEvaluatorByRef(2, (INetworkEvaluator)networkConstantEvaluator);
		evaluatedNetworkAttribute.setDefaultEvaluatorByRef(1, (INetworkEvaluator)networkConstantEvaluator);
		evaluatedNetworkAttribute.setDefaultEvaluatorByRef(3, (INetworkEvaluator)networkConstantEvaluator);
		return evaluatedNetworkAttribute;
	}
	
}
