// Stand-in for ArcGIS's VarArray: keeps its values in a list.
package com.esri.arcgis.system;

public class VarArray extends Array implements IVariantArray
{
}
