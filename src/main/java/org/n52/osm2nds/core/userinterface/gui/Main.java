/*
 * Entry point; the Controller constructor builds and shows the window.
 */
package org.n52.osm2nds.core.userinterface.gui;

public class Main 
{
	public static void main(String[] args) 
	{
		new Controller(args);
	}
}
