/*
 * Builds the window from the command-line arguments and, when the view asks, runs one conversion
 * on a worker thread. startProcess registers a console logger, an optional file logger and a view
 * logger with the shared LogMessageInformer, resets the progress display and starts a
 * ProcessThread. That thread reports each finished step through nextStepFinished and ends with
 * conversionFinished, which unregisters the loggers and re-enables the start button. isRunning is
 * shared by the event thread and the worker, and viewClosed checks it to decide whether to log a
 * cancellation summary before exiting.
 */
package org.n52.osm2nds.core.userinterface.gui;

import javax.swing.SwingUtilities;

import org.n52.osm2nds.core.general.Arguments;
import org.n52.osm2nds.core.general.IController;
import org.n52.osm2nds.logging.ConsoleLogger;
import org.n52.osm2nds.logging.FileLogger;
import org.n52.osm2nds.logging.LogMessageInformer;

public class Controller implements IController 
{
	private static final String STARS = "*************************************************";
	
	private ProcessThread processThread;
	private View view;
	private Arguments arguments;	
	
	/**
	 * Maximum of the view's progress bar and divisor of its percentage; currentStep rises by one
	 * per step event toward it.
	 */
	private final int numberOfSteps = 18;
	private int currentStep = 0;
	
	/**
	 * Volatile because the event thread and the worker thread both write it.
	 */
	private volatile boolean isRunning = false;
	
	private ConsoleLogger consoleLogger = null;
	private ViewLogger viewLogger = null;	
	private FileLogger fileLogger = null;
	
	public Controller(String[] args)
	{
		arguments = new Arguments(args);
	    this.view = new View(this, this.arguments, numberOfSteps);
	}
	
	public void viewClosed()
	{
		// With no running conversion, the loggers are either not yet registered or already
		// unregistered by conversionFinished, so only the exit remains.
		if (this.processThread != null && this.isRunning)
		{
			LogMessageInformer LOG = LogMessageInformer.getInstance();
			LOG.info(STARS);
			LOG.warn("Manually cancelled conversion process.");
			LOG.logEndTime();
			LOG.writeSummary();
			unregisterLoggers();
						
		}			
		System.exit(0);
	}

	@Override
	public void startProcess(int processThreadNumber) 
	{
		LogMessageInformer LOG = LogMessageInformer.getInstance();
		
		// New logger objects are made on every start; conversionFinished unregistered the previous
		// run's loggers.
		consoleLogger = new ConsoleLogger(LOG);
		consoleLogger.registerLogger();
		
		String path_logfile = this.arguments.getPath_file_log();
		// An empty log path means no file logging for this run.
		if (!path_logfile.equals(""))
		{
			fileLogger = new FileLogger(LOG, path_logfile);
			fileLogger.registerLogger();			
		}
		
		viewLogger = new ViewLogger(LOG, this.view);	
		viewLogger.registerLogger();
				
		// This runs on the event thread, because startProcess is called from the view's
		// start-button handler.
		resetProgressBar();
		
		LOG.resetLogger();
						
		processThread = new ProcessThread(this, this.arguments, LOG, processThreadNumber);
		// Set before start(), so a run that ends at once clears the flag in conversionFinished and
		// is not overwritten to true afterwards.
		this.isRunning = true;
		processThread.start();		
	}
	
	@Override
	public void cancelProcess()
	{
		// Only clears the flag; the running thread does not watch it.
		if (processThread != null) 
		{			
			this.isRunning = false;
		}
	}

	@Override
	public void unregisterLoggers()
	{
		// Each logger is checked for null: the file logger stays null when no log path was given,
		// and all three are null before the first start.
		if (consoleLogger != null)
		{
			consoleLogger.unregisterLogger();
		}
		if (viewLogger != null)
		{
			viewLogger.unregisterLogger();
		}
		if (fileLogger != null)
		{
			fileLogger.unregisterLogger();
		}
	}
	
	@Override
	public void conversionFinished() 
	{
		// Called from the worker thread, so the start button is re-enabled on the Swing event
		// thread.
		this.isRunning = false;
		
		unregisterLoggers();
				
		SwingUtilities.invokeLater(() -> this.view.enableStartButton());		
	}
	
	@Override
	public void nextStepFinished() 
	{
		// Runs on the worker thread; the view is updated on the Swing event thread.
		final int step = ++this.currentStep;
		
		SwingUtilities.invokeLater(() -> {
			this.view.updateProgressBar(step);
			this.view.updatePercentage(step);
		});
	}
	
	private void resetProgressBar()
	{
		// With 18 steps, step 0 gives an empty bar and "0 %".
		this.currentStep = 0;
		
		this.view.updateProgressBar(this.currentStep);
		this.view.updatePercentage(this.currentStep);
	}
}
