package org.n52.osm2nds.core.general;

import java.util.EventListener;

/**
 * Receives an event each time the processor finishes a step.
 */
public interface INextStepFinishedEventListener extends EventListener {

	/**
	 * Processor calls this synchronously, so a slow listener delays the next step.
	 */
	public void nextStepFinishedEventOccured(NextStepFinishedEvent event);
}
