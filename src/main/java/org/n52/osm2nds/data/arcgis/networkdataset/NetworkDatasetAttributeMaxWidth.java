/*
 * Builds a network attribute named MaxWidth whose value on road edges is read straight from the
 * [maxwidth] field of the roads source given to the constructor. createAttribute sets the
 * attribute's name and integer codes. It then binds one field evaluator to that source for
 * direction codes 1 and 2, and a constant-zero evaluator as the default for element-type codes 1,
 * 2 and 3. Each call returns a new attribute object.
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

public class NetworkDatasetAttributeMaxWidth extends NetworkDatasetAttribute {
	
	/**
	 * Source whose features the field evaluator reads; it is only used when createAttribute runs,
	 * so it has to be set by then.
	 */
	private INetworkSource networkSourceRoads;

	
	/**
	 * Constructor
	 * 
	 * @param networkSourceRoads
	 */
	public NetworkDatasetAttributeMaxWidth(INetworkSource networkSourceRoads) {
		this.networkSourceRoads = networkSourceRoads;
	}


	
    /**
     * @see org.n52.osm2nds.data.arcgis.networkdataset.NetworkDatasetAttribute#createAttribute()
     */
    @Override
	public EvaluatedNetworkAttribute createAttribute() throws IOException {

    	EvaluatedNetworkAttribute evaluatedNetworkAttribute = new EvaluatedNetworkAttribute();
    	
    	// Same object seen through INetworkAttribute2, so the setters below configure the
    	// attribute that is returned.
    	INetworkAttribute2 networkAttribute2 = evaluatedNetworkAttribute;
	    networkAttribute2.setName("MaxWidth");
	    networkAttribute2.setUsageType(1);
	    networkAttribute2.setUnits(0);
	    networkAttribute2.setDataType(2);
	    networkAttribute2.setUseByDefault(false);
    
	    INetworkFieldEvaluator networkFieldEvaluator = new NetworkFieldEvaluator();
	    // The expression is only the field reference, with empty pre-logic, so no script runs and
	    // the value is the raw field.
	    networkFieldEvaluator.setExpression("[maxwidth]", "");
	    // One evaluator instance is shared by both direction codes, giving the same width
	    // whichever way the edge is traversed.
	    evaluatedNetworkAttribute.setEvaluatorByRef(networkSourceRoads, 1, (INetworkEvaluator) networkFieldEvaluator);
	    evaluatedNetworkAttribute.setEvaluatorByRef(networkSourceRoads, 2, (INetworkEvaluator) networkFieldEvaluator);
    
	    INetworkConstantEvaluator networkConstantEvaluator = new NetworkConstantEvaluator();
	    // Zero is the value an element falls back to when no source-specific evaluator covers it.
	    networkConstantEvaluator.setConstantValue(0);
	    evaluatedNetworkAttribute.setDefaultEvaluatorByRef(2, (INetworkEvaluator) networkConstantEvaluator);
	    evaluatedNetworkAttribute.setDefaultEvaluatorByRef(1, (INetworkEvaluator) networkConstantEvaluator);
	    evaluatedNetworkAttribute.setDefaultEvaluatorByRef(3, (INetworkEvaluator) networkConstantEvaluator);
    
	    return evaluatedNetworkAttribute;
	}
}
