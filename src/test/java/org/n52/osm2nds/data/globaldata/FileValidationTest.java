/*
 * Tests `FileValidation.makeValidFile`, whose boolean says whether the file may be missing. A
 * directory is refused whatever the flag, a missing file is refused only when it must exist, and
 * accepted paths come back as a `File` equal to `new File(path)`. Failures are
 * `FileValidationException`s with the path in the message.
 */
package org.n52.osm2nds.data.globaldata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileValidationTest {

	@TempDir
	Path dir;

	@Test
	void refusesDirectoriesAndMissingFilesThatMustExist() {
		String missing = dir.resolve("missing.osm").toString();
		// The message names the path exactly as it was passed in.
		assertEquals("The file '" + missing + "' does not exist.", assertThrows(FileValidationException.class,
				() -> FileValidation.makeValidFile(missing, false)).getMessage());
		// A directory is refused with the same message under both flag values.
		for (boolean mayBeMissing : new boolean[] { false, true }) {
			assertEquals("The path '" + dir + "' is a directory, not a file.", assertThrows(FileValidationException.class,
					() -> FileValidation.makeValidFile(dir.toString(), mayBeMissing)).getMessage());
		}
	}

	@Test
	void acceptsExistingFilesAndMissingFilesThatMayBeMissing() throws Exception {
		String missing = dir.resolve("new.log").toString();
		File file = FileValidation.makeValidFile(missing, true);
		assertEquals(new File(missing), file);
		// Accepting a missing path does not create the file.
		assertFalse(file.exists());

		Path existing = Files.writeString(dir.resolve("map.osm"), "<osm/>");
		assertEquals(existing.toFile(), FileValidation.makeValidFile(existing.toString(), false));
	}
}
