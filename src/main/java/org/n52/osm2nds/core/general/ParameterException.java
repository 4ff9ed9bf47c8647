/*
 * A checked exception carrying a message, a cause or both, each handed unchanged to Exception;
 * Processor.process declares it.
 */
package org.n52.osm2nds.core.general;

/**
 * Thrown if the parameter file is not valid.
 */
public class ParameterException extends Exception {
	private static final long serialVersionUID = 6009836714958457120L;

	public ParameterException(String errorMessage) {
		super(errorMessage);
	}
	
	public ParameterException(Throwable e) {
		super(e);
	}
	
	public ParameterException(String errorMessage, Throwable e) {
		super(errorMessage, e);
	}
}
