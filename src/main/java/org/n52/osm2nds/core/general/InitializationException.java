package org.n52.osm2nds.core.general;

/**
 * Thrown if something the process needs can not be initialized.
 */
public class InitializationException extends Exception {
	private static final long serialVersionUID = 1325067941570302208L;

	public InitializationException(String errorMessage) {
		super(errorMessage);
	}
	
	/**
	 * As with Exception(Throwable), the message becomes the cause's toString.
	 */
	public InitializationException(Throwable e) {
		super(e);
	}
	
	public InitializationException(String errorMessage, Throwable e) {
		super(errorMessage, e);
	}
}
