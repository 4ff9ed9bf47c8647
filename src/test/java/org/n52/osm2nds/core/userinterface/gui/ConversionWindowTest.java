/*
 * Opens the conversion window through `Controller`, as the program's entry point does, then drives
 * it by clicking its "Start conversion" button and reading its text fields, progress bar and
 * console. `start` finds the newly opened `View` among all AWT frames, and `convert` clicks the
 * button and polls until it is enabled again before returning the console text. The tests check
 * that arguments fill the fields, that a full run completes with its console lines also written to
 * the log file, and that three kinds of failure each give exactly one error and no geodatabase.
 * Each test's window is disposed afterwards so later lookups do not find it.
 */
package org.n52.osm2nds.core.userinterface.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The window as Main starts it, driven through its own fields and button.
 */
class ConversionWindowTest {

	@TempDir
	Path output;

	/**
	 * Set by `start`; the last displayable `View` found is the one under test.
	 */
	private View view;

	@AfterEach
	void closeWindow() {
		// Disposing also makes the frame non-displayable, so `start` in a later test skips it.
		view.dispose();
	}

	@Test
	void windowStartsWithTheFieldsFilledFromTheArguments() {
		// The fifth argument is the log file; all five must appear in the text fields in this
		// order.
		String[] args = { "a.osm", "Parameters.xml", "/tmp/out", "region", "run.log" };
		start(args);
		// `components` returns fields in depth-first container order, which must match the
		// argument order.
		List<String> fields = components(view, JTextField.class).stream().map(JTextField::getText).collect(Collectors.toList());
		assertEquals(Arrays.asList(args), fields);
	}

	@Test
	void startConversionRunsAWholeConversion() throws Exception {
		String console = convert("src/test/resources/test.osm", "Parameters.xml", output.toString(), "muenster");
		JProgressBar progressBar = components(view, JProgressBar.class).get(0);
		// The progress bar ends at its maximum, 18 steps.
		assertEquals(18, progressBar.getValue());
		assertEquals(18, progressBar.getMaximum());
		assertTrue(console.contains("INFO: Network dataset successfully built."), console);
		// "occured" is matched as the program writes it.
		assertTrue(console.contains("INFO: No errors occured.\n"), console);
		assertTrue(console.endsWith("*************************************************\n"), console);
		assertTrue(Files.isDirectory(output.resolve("muenster.gdb")));
	}

	@Test
	void runLinesLandInTheLogFile() throws Exception {
		Path log = output.resolve("run.log");
		String console = convert("src/test/resources/test.osm", "Parameters.xml", output.toString(), "muenster", log.toString());
		// The log file must hold exactly the console lines; the joined text gets a final "\n"
		// because `readAllLines` drops line breaks.
		assertEquals(console, String.join("\n", Files.readAllLines(log)) + "\n");
	}

	@Test
	void failingRunsEndInOneErrorAndWriteNoGeodatabase() throws Exception {
		// Truncated XML, so reading the OSM file fails.
		Path malformed = Files.writeString(output.resolve("malformed.osm"), "<osm><node id=\"1\"");
		// Prepends a case that reads any highway with oneway=yes as "no"; it overlaps shipped
		// cases, which makes the oneway value fail as in `FieldValueRoadsOnewayTest`.
		String conflictingOneway = Files.readString(Path.of("Parameters.xml")).replace("<oneway_highway_implications>",
				"<oneway_highway_implications><caseOneway interpret_as_oneway=\"no\">"
						+ "<listElementString key=\"highway\" value=\"*\"/><listElementString key=\"oneway\" value=\"yes\"/>"
						+ "</caseOneway>");
		Path parameters = Files.writeString(output.resolve("conflicting.xml"), conflictingOneway);
		// Missing OSM file, malformed OSM file, and overlapping oneway cases; every run uses the
		// region "failed".
		String[][] runs = {
				{ output.resolve("missing.osm").toString(), "Parameters.xml" },
				{ malformed.toString(), "Parameters.xml" },
				{ "src/test/resources/test.osm", parameters.toString() } };
		for (String[] run : runs) {
			String console = convert(run[0], run[1], output.toString(), "failed");
			// Each run's window is closed before the next so `start` finds only the new one.
			if (view != null) {
				view.dispose();
			}
			// A message may span lines; each entry starts with its date.
			List<String> errors = Arrays.stream(console.split("\n(?=\\d{4}-\\d\\d-\\d\\d )"))
					.filter(entry -> entry.contains(" ERROR: ")).collect(Collectors.toList());
			assertEquals(1, errors.size(), console);
			assertTrue(errors.get(0).endsWith("Therefore the process is canceled."), console);
			assertFalse(Files.exists(output.resolve("failed.gdb")), console);
		}
	}

	private void start(String... args) {
		// The constructor opens the window itself; the created object is not kept.
		new Controller(args);
		for (Frame frame : Frame.getFrames()) {
			if (frame instanceof View && frame.isDisplayable()) {
				view = (View) frame;
			}
		}
	}

	/**
	 * Presses Start conversion and waits until the button is enabled again; returns the console.
	 */
	private String convert(String... args) throws InterruptedException {
		start(args);
		JButton startButton = components(view, JButton.class).stream()
				.filter(button -> button.getText().equals("Start conversion")).findFirst().get();
		startButton.doClick();
		// Polls every 100 ms for up to 600 rounds, about 60 seconds, while the button stays
		// disabled during the run.
		for (int i = 0; i < 600 && !startButton.isEnabled(); i++) {
			Thread.sleep(100);
		}
		// Fails if the run has not finished within the wait.
		assertTrue(startButton.isEnabled());
		// The first text area in the window is the console.
		return components(view, JTextArea.class).get(0).getText();
	}

	private static <T extends Component> List<T> components(Container container, Class<T> type) {
		List<T> found = new ArrayList<>();
		// Depth-first: each component is added before the components it contains.
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				found.add(type.cast(component));
			}
			if (component instanceof Container) {
				found.addAll(components((Container) component, type));
			}
		}
		return found;
	}
}
