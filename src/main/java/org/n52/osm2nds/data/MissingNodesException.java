package org.n52.osm2nds.data;

/**
 * Thrown if a way lacks nodes, or refers to a node that the dataset does not hold.
 */
public class MissingNodesException extends Exception {
	private static final long serialVersionUID = 5180734529019736402L;

	public MissingNodesException(String errorMessage) {
		super(errorMessage);
	}
	
	/**
	 * The message is the cause's toString, as Exception(Throwable) makes it.
	 */
	public MissingNodesException(Throwable e) {
		super(e);
	}
	
	public MissingNodesException(String errorMessage, Throwable e) {
		super(errorMessage, e);
	}
}
