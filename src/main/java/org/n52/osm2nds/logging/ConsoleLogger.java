/*
 * Echoes each message fired by the given LogMessageInformer to standard output between
 * registerLogger and unregisterLogger, which add and remove one listener.
 */
package org.n52.osm2nds.logging;

public class ConsoleLogger implements ILogger {
	
	private final LogMessageInformer LOG;
	
	private ILoggingEventListener loggingEventListener;
	
	public ConsoleLogger(LogMessageInformer LOG) {
		this.LOG = LOG;
		
		// Kept in a field so removal targets the same object that was registered.
		this.loggingEventListener = new ILoggingEventListener() {
			
			@Override
			public void loggingMessageOccured(LoggingEvent event) {
				String message = event.getMessage();
				System.out.println(message);		
			}
		};
	}

	@Override
	public void registerLogger() {
		LOG.addLoggingEventListener(this.loggingEventListener);
	}

	@Override
	public void unregisterLogger() {
		LOG.removeLoggingEventListener(this.loggingEventListener);
		
	}

}
