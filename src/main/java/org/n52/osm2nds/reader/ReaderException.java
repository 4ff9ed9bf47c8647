package org.n52.osm2nds.reader;

/**
 * Thrown if an input file can not be read or parsed.
 */
public class ReaderException extends Exception {
	private static final long serialVersionUID = 8846301417722850913L;

	public ReaderException(String errorMessage) {
		super(errorMessage);
	}
	
	public ReaderException(Throwable e) {
		super(e);
	}
	
	public ReaderException(String errorMessage, Throwable e) {
		// Processor uses this form and keeps the parser's exception as the cause.
		super(errorMessage, e);
	}
}
