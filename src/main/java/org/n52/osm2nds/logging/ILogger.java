package org.n52.osm2nds.logging;

/**
 * Attaches an output target to the informer's listener list, or detaches it.
 */
public interface ILogger {

	/**
	 * Add a logger to the informer
	 */
	public void registerLogger();
	
	/**
	 * Remove a logger from the informer
	 */
	public void unregisterLogger();
	
}
