/*
 * Holds the five start arguments as strings, filled by position in the constructor and changeable
 * later through the setters. A null or short array gives "" for each position it lacks. For
 * example, {"a.osm", "p.xml"} sets the OSM and parameters paths, and the output directory, region
 * name and log file become "".
 */
package org.n52.osm2nds.core.general;

/**
 * The start arguments, in the order of the window's fields: OSM file, parameters file, output
 * directory, region name and log file. A missing argument is an empty string.
 */
public class Arguments {

	private String path_file_OSM;
	private String path_file_parameters;
	private String path_directory_output;
	private String region_name;
	private String path_file_log;
	
	/**
	 * Positions 0 to 4 map to the fields in the order listed above.
	 */
	public Arguments(String[] args) {
		this.path_file_OSM = getArgument(args, 0);
		this.path_file_parameters = getArgument(args, 1);
		this.path_directory_output = getArgument(args, 2);
		this.region_name = getArgument(args, 3);
		this.path_file_log = getArgument(args, 4);
	}
	
	/**
	 * The null check runs first, so a null array never reaches args.length. An index at or past
	 * the length gives "".
	 */
	private static String getArgument(String[] args, int index) {
		if (args != null && index < args.length) {
			return args[index];
		}
		return "";
	}

	public String getPath_file_OSM() {
		return path_file_OSM;
	}

	public void setPath_file_OSM(String path_file_OSM) {
		this.path_file_OSM = path_file_OSM;
	}

	public String getPath_file_parameters() {
		return path_file_parameters;
	}

	public void setPath_file_parameters(String path_file_parameters) {
		this.path_file_parameters = path_file_parameters;
	}

	public String getPath_directory_output() {
		return path_directory_output;
	}

	public void setPath_directory_output(String path_directory_output) {
		this.path_directory_output = path_directory_output;
	}

	public String getRegion_name() {
		return region_name;
	}

	public void setRegion_name(String region_name) {
		this.region_name = region_name;
	}

	public String getPath_file_log() {
		return path_file_log;
	}

	public void setPath_file_log(String path_file_log) {
		this.path_file_log = path_file_log;
	}
}
