package org.n52.osm2nds.core.userinterface.gui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows the folders and the files with the given extension in a file chooser.
 */
public class ViewFileFilter extends FileFilter
{
	private final String extension;
	private final String description;
	
	public ViewFileFilter(String extension, String description)
	{
		this.extension = extension;
		this.description = description;
	}

	@Override
	public boolean accept(File file) 
	{
		// The extension is matched against the lower-cased name, so it must be given in lower
		// case. Directories always pass so the user can browse.
		return file.isDirectory() || file.getName().toLowerCase().endsWith(extension);
	}

	@Override
	public String getDescription() 
	{
		return description;
	}
}
