/*
 * Builds a restriction attribute named WeightRestriction that compares each road edge's MaxWeight
 * value with a Weight parameter. createAttribute sets the attribute properties and binds one
 * function evaluator to both edge directions of the roads source. It then sets a constant false
 * default and registers the Weight parameter with a default of 0.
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

public class NetworkDatasetAttributeWeightRestriction extends NetworkDatasetAttribute {

    private INetworkSource networkSourceRoads;

    public NetworkDatasetAttributeWeightRestriction(INetworkSource networkSourceRoads) {
        this.networkSourceRoads = networkSourceRoads;
    }

    public EvaluatedNetworkAttribute createAttribute() throws IOException {
        EvaluatedNetworkAttribute evaluatedNetworkAttribute = new EvaluatedNetworkAttribute();
        INetworkAttribute2 attribute = evaluatedNetworkAttribute;
        attribute.setName("WeightRestriction");
        attribute.setUsageType(2);
        attribute.setUnits(0);
        attribute.setDataType(3);
        attribute.setUseByDefault(true);

        INetworkFunctionEvaluator networkFunctionEvaluator = new NetworkFunctionEvaluator();
        networkFunctionEvaluator.setFirstArgument("MaxWeight");
        // The result is true when MaxWeight < Weight. Both edge directions (1 along, 2 against)
        // share this one evaluator.
        networkFunctionEvaluator.setOperator("<");
        networkFunctionEvaluator.setSecondArgument("Weight");
        evaluatedNetworkAttribute.setEvaluatorByRef(networkSourceRoads, 1,
                (INetworkEvaluator) networkFunctionEvaluator);
        evaluatedNetworkAttribute.setEvaluatorByRef(networkSourceRoads, 2,
                (INetworkEvaluator) networkFunctionEvaluator);

        // Elements not covered by the roads evaluator fall back to false, so weight never
        // restricts them.
        INetworkConstantEvaluator networkConstantEvaluator = new NetworkConstantEvaluator();
        networkConstantEvaluator.setConstantValue(false);
        evaluatedNetworkAttribute.setDefaultEvaluatorByRef(2,
                (INetworkEvaluator) networkConstantEvaluator);
        evaluatedNetworkAttribute.setDefaultEvaluatorByRef(1,
                (INetworkEvaluator) networkConstantEvaluator);
        evaluatedNetworkAttribute.setDefaultEvaluatorByRef(3,
                (INetworkEvaluator) networkConstantEvaluator);

        // Declares the Weight parameter that the second argument of the comparison names. With the
        // default 0, an edge with MaxWeight 7.5 gives 7.5 < 0, which is false, so the edge stays
        // open. With Weight set to 12, it gives 7.5 < 12, which is true, so the edge is
        // restricted.
        INetworkAttributeParameter parameter = new NetworkAttributeParameter();
        parameter.setName("Weight");
        parameter.setDefaultValue(0);
        parameter.setVarType(5);
        // This single-element array becomes the attribute's parameter list.
        IArray parameterArray = new Array();
        parameterArray.add(parameter);
        evaluatedNetworkAttribute.setParametersByRef(parameterArray);

        return evaluatedNetworkAttribute;
    }

}
