package org.n52.osm2nds.data.osm.restructured;

/**
 * Thrown if a turn could not be created or parsed, i.e. if
 * input data specifying a turn is invalid.
 *
 */
public class TurnException extends Exception {
	/**
	 * Fixed serial version so serialized instances stay compatible while the class is unchanged.
	 */
	private static final long serialVersionUID = 1014696858682948568L;

	/**
	 * Carries a message describing the invalid turn input.
	 */
	public TurnException(String errorMessage) {
		super(errorMessage);
	}
	
	public TurnException(Throwable e) {
		super(e);
	}
	
	public TurnException(String errorMessage, Throwable e) {
		super(errorMessage, e);
	}
}
