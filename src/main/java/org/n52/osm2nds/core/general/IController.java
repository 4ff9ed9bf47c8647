package org.n52.osm2nds.core.general;

/**
 * What the view asks of the controller, and what the process thread reports back to it.
 */
public interface IController {

	public void startProcess(int processThreadNumber);
	
	public void cancelProcess();
	
	public void unregisterLoggers();
	
	/**
	 * Called from the process thread, not from the view's thread.
	 */
	public void conversionFinished();
	
	public void nextStepFinished();
}
