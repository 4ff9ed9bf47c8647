// Stand-in for ArcGIS's StreetNameFields: keeps a street name field and its priority.
package com.esri.arcgis.geodatabase;

public class StreetNameFields implements IStreetNameFields
{
	private int priority;
	private String streetNameFieldName;

	public void setPriority(int priority)
	{
		this.priority = priority;
	}

	public void setStreetNameFieldName(String name)
	{
		streetNameFieldName = name;
	}

	public String toString()
	{
		return streetNameFieldName + " (priority " + priority + ")";
	}
}
