/*
 * Connects the shared LogMessageInformer to the window: a listener built in the constructor
 * appends each logged message to the view's console. Registering adds that one listener object and
 * unregistering removes the same object. The controller registers it at every start and
 * unregisters it when a run ends or the window closes.
 */
package org.n52.osm2nds.core.userinterface.gui;

import org.n52.osm2nds.logging.ILogger;
import org.n52.osm2nds.logging.ILoggingEventListener;
import org.n52.osm2nds.logging.LogMessageInformer;
import org.n52.osm2nds.logging.LoggingEvent;

public class ViewLogger implements ILogger
{
	private final LogMessageInformer LOG;
	private ILoggingEventListener loggingEventListener;
	private final View VIEW;	
	
	public ViewLogger(LogMessageInformer LOG, View VIEW)
	{
		this.LOG = LOG;
		this.VIEW = VIEW;	
		
		// Created once, so registerLogger and unregisterLogger both work on the same instance.
		loggingEventListener = new ILoggingEventListener()
		{
			@Override
			public void loggingMessageOccured(LoggingEvent event) 
			{
				String logMessage = event.getMessage();	
				VIEW.addConsoleLine(logMessage);
			}
		};					
	}	

	@Override
	public void registerLogger() 
	{
		LOG.addLoggingEventListener(loggingEventListener);			
	}
	
	@Override
	public void unregisterLogger() 
	{
		LOG.removeLoggingEventListener(loggingEventListener);		
	}
}
