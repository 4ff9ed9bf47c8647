package org.n52.osm2nds.core.general;

import java.util.EventObject;

/**
 * Tells that a step of the process has finished, with its message.
 */
public class NextStepFinishedEvent extends EventObject {
	private static final long serialVersionUID = 7706329614180364021L;

	private final String message;
	
	/**
	 * EventObject rejects a null source with IllegalArgumentException.
	 */
	public NextStepFinishedEvent(Object source, String message) {
		super(source);
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
