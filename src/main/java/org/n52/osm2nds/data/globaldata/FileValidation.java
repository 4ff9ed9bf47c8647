package org.n52.osm2nds.data.globaldata;

import java.io.File;

/**
 * Turns a path into a File after checking that it can be used.
 */
public class FileValidation {

	/**
	 * @param path			The path of the file.
	 * @param mayBeMissing	TRUE for a file that is written and need not exist yet, FALSE for a
	 * 						file that is read and must exist.
	 * @return				The File.
	 * @throws FileValidationException if the file can not be used.
	 */
	public static File makeValidFile(String path, boolean mayBeMissing) throws FileValidationException {
		File file = new File(path);
		
		// The directory check comes first, since a directory would also pass exists() and
		// canRead().
		if (file.isDirectory()) {
			throw new FileValidationException("The path '" + path + "' is a directory, not a file.");
		}
		// canRead is tested only for files that exist. A missing file with mayBeMissing true is
		// returned as it is.
		if (!file.exists()) {
			if (!mayBeMissing) {
				throw new FileValidationException("The file '" + path + "' does not exist.");
			}
		} else if (!file.canRead()) {
			throw new FileValidationException("The file '" + path + "' can not be read.");
		}
		return file;
	}
}
