package org.n52.osm2nds.logging;

import java.util.EventObject;

/**
 * Carries one formatted log message to the listeners.
 */
public class LoggingEvent extends EventObject {
	private static final long serialVersionUID = 4482364785193727465L;

	private final String message;
	
	public LoggingEvent(Object source, String message) {
		super(source);
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
