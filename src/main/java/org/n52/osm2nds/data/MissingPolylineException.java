package org.n52.osm2nds.data;

/**
 * Thrown if the polyline that a turn refers to can not be found.
 */
public class MissingPolylineException extends Exception {
	private static final long serialVersionUID = 2249687139350671264L;

	public MissingPolylineException(String errorMessage) {
		super(errorMessage);
	}
	
	/**
	 * Exception(Throwable) takes the cause's toString as the message.
	 */
	public MissingPolylineException(Throwable e) {
		super(e);
	}
	
	public MissingPolylineException(String errorMessage, Throwable e) {
		super(errorMessage, e);
	}
}
