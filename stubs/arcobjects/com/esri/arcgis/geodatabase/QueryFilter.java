// Stand-in for ArcGIS's QueryFilter: keeps a where clause such as "id = 4711 AND partID = 2".
package com.esri.arcgis.geodatabase;

public class QueryFilter implements IQueryFilter
{
	private String whereClause;

	public void setWhereClause(String whereClause)
	{
		this.whereClause = whereClause;
	}

	public String getWhereClause()
	{
		return whereClause;
	}
}
