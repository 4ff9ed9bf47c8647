/*
 * Appends each message the LogMessageInformer fires as one line to the file at the given path,
 * while registered. The file is validated and opened afresh per message, so no handle stays open
 * between events. Any failure unregisters the listener and then reports a warning through the same
 * informer.
 */
package org.n52.osm2nds.logging;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.n52.osm2nds.data.globaldata.FileValidation;
import org.n52.osm2nds.data.globaldata.FileValidationException;

public class FileLogger implements ILogger {

	private final LogMessageInformer LOG;
	
	private ILoggingEventListener loggingEventListener;

	public FileLogger(final LogMessageInformer LOG, final String path) {
		this.LOG = LOG;

		this.loggingEventListener = new ILoggingEventListener() {

			@Override
			public void loggingMessageOccured(LoggingEvent event) {
				String logMessage = event.getMessage();
				try {
					File file = FileValidation.makeValidFile(path, true);

					// erzeuge einen gepufferten Writer, der an die Datei anhängt; er
					// wird auch bei einem Fehler geschlossen
					try (BufferedWriter bufferedWriter = new BufferedWriter(
							new FileWriter(file, true))) {

						// schreibe die Meldung als eigene Zeile in die Datei
						bufferedWriter.write(logMessage);
						bufferedWriter.newLine();
					}
				} catch (FileValidationException e) {
					String exceptionMessage = "It can not be logged into the log filed because: "
							+ e.getMessage();
					// Unregistering before warn keeps the warning from firing back into this
					// listener and, with the file still failing, recursing.
					unregisterLogger();
					LOG.warn(exceptionMessage);
				} catch (IOException e) {
					// The IOException detail is dropped; only this fixed text is logged.
					String exceptionMessage = "Unable to write into the log file.";
					unregisterLogger();
					LOG.warn(exceptionMessage);
				}
			}
		};
	}

	@Override
	public void registerLogger() {
		this.LOG.addLoggingEventListener(this.loggingEventListener);
	}

	@Override
	public void unregisterLogger() {
		this.LOG.removeLoggingEventListener(this.loggingEventListener);
	}

}
