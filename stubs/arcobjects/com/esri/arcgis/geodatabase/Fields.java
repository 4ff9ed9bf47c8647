// Stand-in for ArcGIS's Fields: the fields a feature class is created with, in order.
package com.esri.arcgis.geodatabase;

import java.util.ArrayList;
import java.util.List;

public class Fields implements IFieldsEdit
{
	final List<IField> fields = new ArrayList<>();

	public void addField(IField field)
	{
		fields.add(field);
	}
}
