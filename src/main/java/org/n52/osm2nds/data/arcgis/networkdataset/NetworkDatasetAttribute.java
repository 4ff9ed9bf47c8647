package org.n52.osm2nds.data.arcgis.networkdataset;

import com.esri.arcgis.geodatabase.IEvaluatedNetworkAttribute;

import java.io.IOException;

/**
 * Generates fragments of the pre-logic script used in the construction of the
 * network dataset.
 *
 */
public abstract class NetworkDatasetAttribute {

	/** Creates the network dataset attribute with its evaluators. */
	public abstract IEvaluatedNetworkAttribute createAttribute() throws IOException;

	/**
	 * Generates a section of the pre-logic script using a simple if
	 * statement. If the tag <i>fieldName</i> of an edge is <i>operator</i>
	 * <i>comparativeValue</i> then the return variable <i>returnVariable</i>
	 * is assigned <i>returnValueIf</i>, otherwise the return variable keeps
	 * <i>returnValueDefault</i>.
	 * 
	 * @param returnVariable
	 *            return variable (name of the tag in the network dataset)
	 * @param returnValueDefault
	 *            value to which the return variable is set by default
	 * @param returnValueIf
	 *            value to which the return variable is set if the if clause
	 *            is true
	 * @param fieldName
	 *            name of the tag of an edge in the road network which is
	 *            evaluated in the if clause
	 * @param operator
	 *            used by the if clause
	 * @param comparativeValue
	 *            used by the if clause
	 * @return pre-logic script in language for ESRI ArcGIS Network Analyst
	 */
	protected String generateSimplePreLogic(String returnVariable, String returnValueDefault,
			String returnValueIf, String fieldName, String operator, String comparativeValue) {
		// Example: ("restricted", "False", "True", "oneway", "=", "yes") yields restricted =
		// False, If [oneway] = "yes" Then, a tab-indented restricted = True, and End If.
		String line1 = returnVariable + " = " + returnValueDefault + "\n";
		// comparativeValue is always wrapped in double quotes, so the script compares it as a
		// string literal. fieldName is placed inside brackets as a field reference.
		String line2 = "If [" + fieldName + "]" + " " + operator + " " + "\"" + comparativeValue +
				"\" Then\n";
		String line3 = "\t" + returnVariable + " = " + returnValueIf + "\n";
		// The script ends without a newline after End If.
		String line4 = "End If";
		String preLogic = line1 + line2 + line3 + line4;
		return preLogic;	
	}
	
}
