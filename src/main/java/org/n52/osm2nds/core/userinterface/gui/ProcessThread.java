/*
 * Runs one conversion off the Swing event thread. It creates a Processor, forwards each of its
 * step-finished events to the Controller, then logs the end time and summary and tells the
 * Controller the run is over. An exception from process() is logged as an error with its kind, and
 * the closing steps run after success and failure alike.
 */
package org.n52.osm2nds.core.userinterface.gui;

import java.io.IOException;

import org.n52.osm2nds.core.general.Arguments;
import org.n52.osm2nds.core.general.INextStepFinishedEventListener;
import org.n52.osm2nds.core.general.InitializationException;
import org.n52.osm2nds.core.general.NextStepFinishedEvent;
import org.n52.osm2nds.core.general.Processor;
import org.n52.osm2nds.data.globaldata.FileValidationException;
import org.n52.osm2nds.logging.LogMessageInformer;
import org.n52.osm2nds.reader.ReaderException;

public class ProcessThread extends Thread 
{
	private Controller controller;
	private Arguments arguments;
	private final LogMessageInformer LOG;
	
	public ProcessThread(Controller controller, Arguments arguments, LogMessageInformer LOG, int threadNumber)
	{
		this.controller = controller;
		this.arguments = arguments;
		this.LOG = LOG;		
		// The number comes from the view's counter, which starts at 0, so runs are named
		// "ProcessThread 0", "ProcessThread 1" and so on.
		this.setName("ProcessThread " + threadNumber);
	}	
	
	@Override
	public void run() 
	{	
		Processor processor = new Processor(this.arguments, this.LOG);
		INextStepFinishedEventListener nextStepFinishedEventListener = new INextStepFinishedEventListener()
		{
			@Override
			public void nextStepFinishedEventOccured(NextStepFinishedEvent event) 
			{
				nextStepFinished();				
			}
		};
		// Registered before process() so that every step event reaches the progress bar.
		processor.addNextStepFinishedEventListener(nextStepFinishedEventListener);	
		
		try 
		{			
			processor.process();			
		} 
		catch(ReaderException e)
		{		    
		    // No catch rethrows, so after any error control still reaches the summary and
		    // conversionFinished below.
		    LOG.error(e.getMessage() + " ReaderException: Therefore the process is canceled.");
		}
		catch(FileValidationException e)
		{
		    LOG.error(e.getMessage() + " FileValidationException: Therefore the process is canceled.");
		}		
		catch(IOException e)
		{
		    LOG.error(e.getMessage() + " IOException: Therefore the process is canceled.");
		}		
		catch(InitializationException e)	
		{				
		    LOG.error(e.getMessage() + " InitializationException: Therefore the process is canceled.");
		}		
		catch(Exception e)
		{
		    LOG.error(e.getMessage() + " Exception: Therefore the process is canceled.");
		} 
		finally
		{
			// Removed in finally, so the Processor keeps no listener after the run, whether it
			// succeeded or failed.
			processor.removeNextStepFinishedEventListener(nextStepFinishedEventListener);
		}
		
		// These come before conversionFinished because that call unregisters the loggers, and
		// later messages would no longer reach the console, file or view.
		LOG.logEndTime();
		LOG.writeSummary();

		this.controller.conversionFinished();		
	}
	
	private void nextStepFinished()
	{
		// Lets the anonymous listener pass each step event on to the controller.
		this.controller.nextStepFinished();
	}
}
