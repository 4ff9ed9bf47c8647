package org.n52.osm2nds.logging;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.event.EventListenerList;

/**
 * A single shared hub that formats messages, counts them by type and forwards them to every
 * registered listener. Obtain it through getInstance.
 */
public class LogMessageInformer {
	
	// privater Konstruktor für Singleton-Pattern
	private LogMessageInformer() {
	}
	
	private  static LogMessageInformer instance;
	
	private EventListenerList eventListenerList = new EventListenerList();
	
	private final String MESSAGE_TYPE_INFO = "INFO";
	private final String MESSAGE_TYPE_WARN = "WARN";
	private final String MESSAGE_TYPE_ERROR = "ERROR";
	
	private int numberOfInfos = 0;
	private int numberOfWarns = 0;
	private int numberOfErrors = 0;
	
	private Date startTime = new Date();
	private Date endTime;
	
	/**
	 * Clears the three counters and restarts the clock. Registered listeners and endTime are kept.
	 */
	public void resetLogger() {
		numberOfInfos = 0;
		numberOfWarns = 0;
		numberOfErrors = 0;
		
		startTime = new Date();
	}
	
	/**
	 * The single instance is created on the first call and reused afterwards.
	 */
	public static LogMessageInformer getInstance() {
		if (instance == null) {
			instance = new LogMessageInformer();
		}
		return instance;
	}
	
	/**
	 * The summary's own info lines raise numberOfInfos. The three time lines go through log
	 * directly and are not counted.
	 */
	public void writeSummary() {		
		info("******************* Summarize *******************");
		logStartTime();
		logEndTime();
		logDuration();
		info("*************************************************");
		if (numberOfWarns > 0) {
			info("Number of warnings: " + numberOfWarns);
		}
		if (numberOfErrors > 0) {
			info("Number of errors: " + numberOfErrors);
		} else {
			info("No errors occured.");
		}
		info("*************************************************");
	}
	
	/**
	 * Each line reads: date, a space, the type, a colon and a space, then the message.
	 */
	private void log(String type, String message) {
		String date = getCurrentDate();
		String logMessage = date + " " + type + ": " + message;
		fireLoggingEvent(new LoggingEvent(this, logMessage));
	}
	
	/**
	 * 
	 * @return the current date in the format: yyyy-MM-dd HH:mm:ss
	 */
	private String getCurrentDate() {		
		return getDate(new Date());
	}
	
	private String getDate(Date date) {
		SimpleDateFormat simpleDateFormat = 
			new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss");
		
		String dateString = simpleDateFormat.format(date);
		return dateString;
	}
	
	public void info(String message) {
		log(MESSAGE_TYPE_INFO, message);
		// The counter rises only after all listeners have run, so a listener that reads the counts
		// during the event sees the old value.
		numberOfInfos++;
	}
	
	public void warn(String message) {
		log(MESSAGE_TYPE_WARN, message);
		numberOfWarns++;
	}
	
	public void error(String message) {
		log(MESSAGE_TYPE_ERROR, message);
		numberOfErrors++;
	}
	
	public void logStartTime() {
		String startTimeString = getDate(startTime);
		log(MESSAGE_TYPE_INFO, "Start time:\t" + startTimeString);
	}
	
	public void logEndTime() {
		endTime = new Date();
		
		String endTimeString = getDate(endTime);
		log(MESSAGE_TYPE_INFO, "End time:\t" + endTimeString);
	}
	
	/**
	 * Uses the end time from the last logEndTime call, or the current time if none was logged.
	 */
	public void logDuration() {
		if(endTime == null) {
			endTime = new Date();
		}
		long startTimeLong = startTime.getTime();
		long endTimeLong = endTime.getTime();
		
		long durationLong = endTimeLong - startTimeLong;
		// The millisecond difference is formatted as a time of day. For example, 3,725,000 ms
		// gives 01:02:05.
		Date durationDate = new Date(durationLong);
		
		SimpleDateFormat simpleDateFormat = 
			new SimpleDateFormat("HH:mm:ss");
		// GMT keeps the local zone offset from being added to the hours of the duration.
		simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		String duration = simpleDateFormat.format(durationDate);
		
		log(MESSAGE_TYPE_INFO, "Duration [HH:mm:ss]:" + "\t" + duration);		
	}

	public int getNumberOfInfos() {
		return numberOfInfos;
	}

	public int getNumberOfWarns() {
		return numberOfWarns;
	}


	public int getNumberOfErrors() {
		return numberOfErrors;
	}
	
	/**
     * Adds an <code>ILoggingEventListener</code> to the informer.
     * @param listener The <code>ILoggingEventListener</code>. The same listener object may
     * be added multiple times, and will be called as many times as it is
     * added.
     */
    public void addLoggingEventListener( final ILoggingEventListener listener )
    {
    	eventListenerList.add(ILoggingEventListener.class, listener);
    }

    /**
     * Removes an <code>ILoggingEventListener</code> from the informer.
     * <p>
     * If the listener object has been added multiple times, then only one
     * of its entries will be removed from the list of listeners.
     * <p>
     * If the listener object has not been previously added this call will have
     * no effect.
     * 
     * @see #addLoggingEventListener
     * @param listener The <code>ILoggingEventListener</code>
     */
    public void removeLoggingEventListener( final ILoggingEventListener listener )
    {
    	eventListenerList.remove(ILoggingEventListener.class, listener);
    }
    
    private void fireLoggingEvent(LoggingEvent event) {
		// The array holds pairs of listener class and listener, so each listener sits right after
		// its class entry.
		Object listeners[] = eventListenerList.getListenerList();
		for (int i = 0; i < listeners.length; i++) {
			if (listeners[i] == ILoggingEventListener.class) {
				((ILoggingEventListener) listeners[i + 1])
						.loggingMessageOccured(event);
			}
		}
	}
}
