package org.n52.osm2nds.data.arcgis.featureclasses.fields;

import org.n52.osm2nds.data.osm.restructured.OSMWay;
import org.n52.osm2nds.logging.LogMessageInformer;

/**
 * Field values are computed once in the constructor, and the getters only return them. No getter
 * returns null, because every branch assigns all three values.
 */
public class FieldValueRoadsHighwayConstructProposed extends FieldValue
{
	private final OSMWay oSMWay;

	// this three instance variables will store the field values
	private String highwayFieldValue;
	private String constructFieldValue;
	private String proposedFieldValue;
	
	public FieldValueRoadsHighwayConstructProposed( LogMessageInformer LOG, OSMWay oSMWay)
	{
		super(LOG);
		this.oSMWay = oSMWay;
		generateValues();
	}

	
	/**
	 *	Derives the highway, construct and proposed field values from the OSM tags "highway", "construction" and "proposed".
	 */
	private void generateValues()
	{	
		String highway, construction, proposed;
		highway = oSMWay.getTagValue("highway");
		construction = oSMWay.getTagValue("construction");
		proposed = oSMWay.getTagValue("proposed");
		
		// The way must carry a highway tag. A null value throws NullPointerException here. The
		// checks for "construction" and "proposed" ignore case.
		if ( highway.equalsIgnoreCase("construction") )
		{
			// "highway" = construction; "construction" = x; "proposed" = y
			if ( (construction == null) || construction.equalsIgnoreCase("")	)
			{
				// case "highway" = construction; "construction" not defined
				highwayFieldValue = "unclassified";
				// The tag that names the state sets its own flag to "yes". The other flag copies
				// its tag, or becomes "no" when that tag is missing or empty. Example:
				// highway=construction without a construction tag gives highway "unclassified",
				// construct "yes", proposed "no".
				constructFieldValue = "yes";
				if ( (proposed == null) || proposed.equalsIgnoreCase("") )
					proposedFieldValue = "no";
				else
					proposedFieldValue = proposed;
			}
			else
			{
				// case "highway" = construction; "construction" = y; "proposed" = ?
				// highway is set to the value of "construction".
				highwayFieldValue = construction;
				constructFieldValue = "yes";
				if ( (proposed == null) || proposed.equalsIgnoreCase("") )
					proposedFieldValue = "no";
				else
					proposedFieldValue = proposed;
			}
		}
		else
		{
			// "highway" != construction
			if ( highway.equalsIgnoreCase("proposed") )
			{
				// "highway" = proposed
				if ( (proposed == null) || proposed.equalsIgnoreCase("") )
					highwayFieldValue = "unclassified";
				else
					highwayFieldValue = proposed;
	
				// case "highway" = proposed; "construction" = ?
				proposedFieldValue = "yes";
				// The construct field here carries the raw construction tag value, not only "yes"
				// or "no".
				if ( (construction == null) || construction.equalsIgnoreCase("") )
					constructFieldValue = "no";
				else
					constructFieldValue = construction;
			}
			else
			{
				// case "highway" = x; "construction" = ?; "proposed" = ?
				highwayFieldValue = highway;
				if ( (construction == null) || construction.equalsIgnoreCase("") )
					constructFieldValue = "no";
				else
					constructFieldValue = construction;
	
				if ( (proposed == null) || proposed.equalsIgnoreCase("") )
					proposedFieldValue = "no";
				else
					proposedFieldValue = proposed;
			}
		}
	}

	public String getHighwayFieldValue()
	{
		return highwayFieldValue;
	}

	public String getConstructFieldValue()
	{
		return constructFieldValue;
	}

	public String getProposedFieldValue()
	{
		return proposedFieldValue;
	}
}
