package org.n52.osm2nds.data.globaldata;

/**
 * Thrown if a path does not lead to a file that can be used.
 */
public class FileValidationException extends Exception {
	private static final long serialVersionUID = 3650158128398527381L;

	public FileValidationException(String errorMessage) {
		super(errorMessage);
	}
	
	public FileValidationException(Throwable e) {
		super(e);
	}
	
	public FileValidationException(String errorMessage, Throwable e) {
		super(errorMessage, e);
	}
}
