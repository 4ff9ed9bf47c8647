// Stand-in for ArcGIS's FileGDBWorkspaceFactory: makes the geodatabase folder and a workspace kept in memory.
package com.esri.arcgis.datasourcesGDB;

import com.esri.arcgis.geodatabase.IWorkspaceFactory;
import com.esri.arcgis.geodatabase.IWorkspaceName;
import com.esri.arcgis.geodatabase.MemoryWorkspace;
import com.esri.arcgis.interop.AutomationException;
import com.esri.arcgis.system.IName;

import java.io.File;
import java.io.IOException;

public class FileGDBWorkspaceFactory implements IWorkspaceFactory
{
	public IWorkspaceName create(String directory, String name, Object propertySet, int windowHandle) throws IOException
	{
		File folder = new File(directory, name);
		if (!folder.mkdir())
		{
			throw new AutomationException("The geodatabase folder " + folder + " could not be created.");
		}
		// Unlike ArcGIS, which writes geodatabase files into this folder, this method itself only
		// makes the folder.
		return new WorkspaceName(new MemoryWorkspace(folder));
	}

	private static class WorkspaceName implements IWorkspaceName, IName
	{
		private final MemoryWorkspace workspace;

		WorkspaceName(MemoryWorkspace workspace)
		{
			this.workspace = workspace;
		}

		public Object open()
		{
			return workspace;
		}
	}
}
