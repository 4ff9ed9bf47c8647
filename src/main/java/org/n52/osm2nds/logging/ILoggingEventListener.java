/*
 * LogMessageInformer calls this once per registration for each formatted message.
 */
package org.n52.osm2nds.logging;

import java.util.EventListener;

public interface ILoggingEventListener extends EventListener {

	public void loggingMessageOccured(LoggingEvent event);
}
