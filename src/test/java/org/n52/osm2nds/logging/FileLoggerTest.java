/*
 * Tests `FileLogger`, which, once registered with the shared `LogMessageInformer`, appends each
 * message as a line to a file. `logTwiceTo` registers a logger for a path and logs two info
 * messages, and `stop` unregisters it after each test. An existing file keeps its content and gets
 * the new lines appended. A path that cannot be written gives one warning, after which the logger
 * unregisters and later messages are not written.
 */
package org.n52.osm2nds.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.n52.osm2nds.TestSupport.LogCollector;

class FileLoggerTest {

	/**
	 * The collector's shared informer, so messages reach both the collector and the file logger.
	 */
	private static final LogMessageInformer LOG = LogCollector.LOG;

	@TempDir
	Path dir;

	private LogCollector log;
	private FileLogger fileLogger;

	@BeforeEach
	void collect() {
		log = new LogCollector();
	}

	@AfterEach
	void stop() {
		// Unregistering keeps this logger from receiving messages logged by later tests.
		log.remove();
		if (fileLogger != null) {
			fileLogger.unregisterLogger();
		}
	}

	private void logTwiceTo(Path path) {
		fileLogger = new FileLogger(LOG, path.toString());
		fileLogger.registerLogger();
		LOG.info("first");
		LOG.info("second");
	}

	@Test
	void appendsEachMessageAsALine() throws Exception {
		// Existing content must survive, so the logger appends rather than overwriting.
		Path file = Files.writeString(dir.resolve("run.log"), "earlier\n");
		logTwiceTo(file);
		assertEquals(List.of("INFO: first", "INFO: second"), log.lines());
		List<String> expected = new ArrayList<>(List.of("earlier"));
		// The file lines must equal `log.messages()`, the collector's text of each message.
		expected.addAll(log.messages());
		assertEquals(expected, Files.readAllLines(file));
	}

	@Test
	void unregistersAfterOneWarningWhenItCannotWrite() {
		logTwiceTo(dir.resolve("missing").resolve("run.log"));
		// The warning follows the first message only; the second is logged without another
		// warning, and no directory is created.
		assertEquals(List.of("INFO: first", "WARN: Unable to write into the log file.", "INFO: second"), log.lines());
		assertTrue(Files.notExists(dir.resolve("missing")));

		log.clear();
		logTwiceTo(dir);
		// A directory path fails path validation instead, and that validation message is part of
		// the warning.
		assertEquals(List.of("INFO: first", "WARN: It can not be logged into the log filed because: The path '" + dir
				+ "' is a directory, not a file.", "INFO: second"), log.lines());
		// Expects 2, one warning from each `logTwiceTo` call.
		assertEquals(2, LOG.getNumberOfWarns());
	}
}
