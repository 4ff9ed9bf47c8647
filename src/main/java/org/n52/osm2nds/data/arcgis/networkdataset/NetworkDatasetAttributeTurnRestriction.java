/*
 * Builds a restriction attribute named TurnRestriction in which every feature of the given turn
 * source evaluates to true, so each turn stored there is blocked. A separate constant false
 * evaluator is the default for codes 1, 2 and 3, so elements without a source-specific evaluator
 * stay open.
 */
package org.n52.osm2nds.data.arcgis.networkdataset;

import com.esri.arcgis.geodatabase.EvaluatedNetworkAttribute;
import com.esri.arcgis.geodatabase.INetworkAttribute2;
import com.esri.arcgis.geodatabase.INetworkConstantEvaluator;
import com.esri.arcgis.geodatabase.INetworkEvaluator;
import com.esri.arcgis.geodatabase.INetworkSource;
import com.esri.arcgis.geodatabase.NetworkConstantEvaluator;
import com.esri.arcgis.geodatabase.TurnFeatureSource;

import java.io.IOException;

public class NetworkDatasetAttributeTurnRestriction extends NetworkDatasetAttribute {

    private TurnFeatureSource turnFeatureSourceTurns;

    /**
     * The parameter is cast to TurnFeatureSource, so passing any other kind of source fails here
     * with a ClassCastException.
     */
    public NetworkDatasetAttributeTurnRestriction(INetworkSource turnFeatureSourceTurns) {
        this.turnFeatureSourceTurns = (TurnFeatureSource) turnFeatureSourceTurns;
    }

    public EvaluatedNetworkAttribute createAttribute() throws IOException {

        EvaluatedNetworkAttribute evaluatedNetworkAttribute = new EvaluatedNetworkAttribute();
        INetworkAttribute2 attribute = evaluatedNetworkAttribute;
        attribute.setName("TurnRestriction");
        attribute.setUsageType(2);
        attribute.setUnits(0);
        attribute.setDataType(3);
        attribute.setUseByDefault(true);

        INetworkConstantEvaluator networkConstantEvaluatorTurns = new NetworkConstantEvaluator();
        networkConstantEvaluatorTurns.setConstantValue(true);
        // The turn source is bound with direction code 0, unlike the road sources, which use 1 and
        // 2.
        evaluatedNetworkAttribute.setEvaluatorByRef(turnFeatureSourceTurns, 0,
                (INetworkEvaluator) networkConstantEvaluatorTurns);

        // This needs a separate evaluator because reusing the true one would restrict every
        // element.
        INetworkConstantEvaluator networkConstantEvaluator = new NetworkConstantEvaluator();
        networkConstantEvaluator.setConstantValue(false);
        evaluatedNetworkAttribute.setDefaultEvaluatorByRef(2,
                (INetworkEvaluator) networkConstantEvaluator);
        evaluatedNetworkAttribute.setDefaultEvaluatorByRef(1,
                (INetworkEvaluator) networkConstantEvaluator);
        evaluatedNetworkAttribute.setDefaultEvaluatorByRef(3,
                (INetworkEvaluator) networkConstantEvaluator);
        return evaluatedNetworkAttribute;

    }

}
