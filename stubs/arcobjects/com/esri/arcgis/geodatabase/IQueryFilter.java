// Stand-in for ArcGIS's IQueryFilter: selects rows by a where clause.
package com.esri.arcgis.geodatabase;

public interface IQueryFilter
{
	void setWhereClause(String whereClause);

	String getWhereClause();
}
