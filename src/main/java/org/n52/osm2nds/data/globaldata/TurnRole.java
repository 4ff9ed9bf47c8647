/*
 * Maps the four relation member role strings to enum constants. getValue and toString both return
 * the lower-case string.
 */
package org.n52.osm2nds.data.globaldata;

public enum TurnRole{
	FROM("from"),
	VIA("via"),
	TO("to"),
	LOCATION_HINT("location_hint");
	
	private String value;
	
	private TurnRole(String value){
		this.value = value;
	}
	
	/**
	 * Matches case-insensitively and returns the first hit. A null argument throws
	 * NullPointerException, and other unmatched text throws the checked TurnRoleException.
	 */
	public static TurnRole getTurnRoleByValue(String turnRoleValue) throws TurnRoleException{
		if(turnRoleValue.equalsIgnoreCase("from")) return TurnRole.FROM;
		if(turnRoleValue.equalsIgnoreCase("via")) return TurnRole.VIA;
		if(turnRoleValue.equalsIgnoreCase("to")) return TurnRole.TO;
		if(turnRoleValue.equalsIgnoreCase("location_hint")) return TurnRole.LOCATION_HINT;
		
		throw new TurnRoleException("Unkown turn role value: '" + turnRoleValue + "'.");
	}
	
	public String getValue(){
		return value;
	}
	
	public String toString(){
		return value;
	}
}
