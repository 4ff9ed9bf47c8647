/*
 * Base for per-feature field value builders: it holds the logger that subclasses use for warnings
 * and supplies convertUnit. convertUnit turns a tag-style number string, which may end in a unit,
 * into a double. It first tries a plain parse. Failing that, it strips a known unit and multiplies
 * by that unit's factor. When neither works, it falls back to a caller-given default and logs a
 * warning.
 */
package org.n52.osm2nds.data.arcgis.featureclasses.fields;

import java.util.List;

import org.n52.osm2nds.logging.LogMessageInformer;
import org.n52.osm2nds.manipulation.StringManipulation;
import org.n52.osm2nds.parameters.schema.ListElementFloat;
import org.n52.osm2nds.parameters.schema.ParametersExtraction;

public abstract class FieldValue {
	
	/**
	 * Set once by the constructor; subclasses call warn on it whenever a lookup falls back to a
	 * default.
	 */
	protected final LogMessageInformer LOG;
	
	protected FieldValue(LogMessageInformer LOG) {
		this.LOG = LOG;
	}
	
	/**
	 * A null string returns defaultReturnValue with no warning. Example: '12,5' becomes '12.5' and
	 * parses directly to 12.5. For '30 mph' the plain parse fails, and if listOfUnits holds key
	 * 'mph' with factor 1.609, the result is 30 * 1.609 = 48.27.
	 */
	public Double convertUnit(String valueString, List<ListElementFloat> listOfUnits,
			String dataType, int id, String keyName, String featureClassFieldName, 
			Double defaultReturnValue) {
		
		// Sentinel meaning no unit was applied; it is checked after the loop to decide whether to
		// use the default.
		final double initialize = -999d;
		Double valueReturn = new Double(initialize);
		
		if(valueString != null) {
			valueString = valueString.trim();
			valueString = valueString.replace(",", ".");
			
			try {
				valueReturn = Double.parseDouble(valueString);
			} catch (NumberFormatException ex1) {
				
				// Sorted before matching because the first unit in this order that is a suffix of
				// the value wins, and the loop then breaks.
				listOfUnits = ParametersExtraction.sortListByKeysFloat(listOfUnits,false);
				
				//Try each known unit as a suffix of the value
				for (ListElementFloat unitListElement : listOfUnits) {
					String unit = unitListElement.getKey();
					if (valueString.endsWith(unit)) {
						String valueStringWithoutUnit = StringManipulation.deleteSuffixIfExists(valueString, unit);
						valueStringWithoutUnit = valueStringWithoutUnit.trim();
						valueStringWithoutUnit = valueStringWithoutUnit.replace(",", ".");
						double valueInForeignUnit = 0;
						try {
							valueInForeignUnit = Double.parseDouble(valueStringWithoutUnit);
						} catch (NumberFormatException ex2) {
							// A matching unit whose remaining text still fails to parse ends the
							// search, and no further unit is tried.
							valueReturn = defaultReturnValue;
							LOG.warn(dataType + " " + id + ": "
									+ "The value of " + keyName + " '" 
									+ valueString + "' ends with the unit '"
									+ unit + "'. But the value '" + valueStringWithoutUnit 
									+ "' can not be converted to a double value. " 
									+ "Therefore " + featureClassFieldName + " is set to '" 
									+ valueReturn + "'.");
							break;
						}
						double unitFactor = unitListElement.getValue();
						//unit part worked
						valueReturn = valueInForeignUnit * unitFactor;
						break;
					}
				}
				
				if (valueReturn.doubleValue() == initialize) {
					valueReturn = defaultReturnValue;
					LOG.warn(dataType + " " + id + ": "
							+ "The value of " + keyName + " '" 
							+ valueString  + "' can not be converted to a double value and " 
							+ "does not end with a known unit. "
							+ "Therefore " + featureClassFieldName + " is set to '" 
							+ valueReturn + "'.");
				}
			}
		} else {
			valueReturn = defaultReturnValue;
		}
		
		return valueReturn;
	}
	
}
