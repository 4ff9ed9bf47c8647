/*
 * Checks that the shared LogMessageInformer counts warnings, errors and infos, timestamps each
 * message, and ends its summary with counts or a no-errors line until resetLogger clears them.
 * Each test gets a fresh LogCollector, which is removed afterwards. summary() clears the
 * collector, writes the summary and returns the lines after its header and time lines.
 */
package org.n52.osm2nds.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.n52.osm2nds.TestSupport.LogCollector;

class LogMessageInformerTest {

	private static final LogMessageInformer LOG = LogCollector.LOG;

	private LogCollector log;

	@BeforeEach
	void collect() {
		log = new LogCollector();
	}

	@AfterEach
	void stop() {
		log.remove();
	}

	/** The summary lines after the three time lines. */
	private List<String> summary() {
		// Clearing first leaves only the summary's own lines, so index 0 is its header.
		log.clear();
		LOG.writeSummary();
		List<String> lines = log.lines();
		assertEquals("INFO: ******************* Summarize *******************", lines.get(0));
		assertTrue(lines.get(1).startsWith("INFO: Start time:\t"), lines.get(1));
		assertTrue(lines.get(2).startsWith("INFO: End time:\t"), lines.get(2));
		assertTrue(lines.get(3).matches("INFO: Duration \\[HH:mm:ss\\]:\t\\d\\d:\\d\\d:\\d\\d"), lines.get(3));
		return lines.subList(4, lines.size());
	}

	@Test
	void summaryCountsWarningsAndErrorsUntilReset() {
		LOG.warn("w1");
		LOG.error("e1");
		LOG.warn("w2");
		LOG.info("i1");
		// messages() keep the timestamp prefix that lines() strip, as the next assertion shows.
		assertTrue(log.messages().get(0).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d WARN: w1"), log.messages().get(0));
		assertEquals(List.of("WARN: w1", "ERROR: e1", "WARN: w2", "INFO: i1"), log.lines());
		String stars = "INFO: *************************************************";
		assertEquals(List.of(stars, "INFO: Number of warnings: 2", "INFO: Number of errors: 1", stars), summary());
		// the summary's own lines count as infos, its time lines do not
		assertEquals(1 + 5, LOG.getNumberOfInfos());

		LOG.resetLogger();
		assertEquals(List.of(stars, "INFO: No errors occured.", stars), summary());
		// After the reset only the second summary counts: its header plus the three lines after
		// the time lines make 4.
		assertEquals(4, LOG.getNumberOfInfos());
		assertEquals(0, LOG.getNumberOfWarns());
		assertEquals(0, LOG.getNumberOfErrors());
	}
}
