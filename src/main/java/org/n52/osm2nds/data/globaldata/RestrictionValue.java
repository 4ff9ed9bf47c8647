/*
 * Maps the seven turn-restriction strings to enum constants and back. getValue and toString both
 * return the lower-case string a constant was built with. getRestrictionByValue parses a string
 * into its constant.
 */
package org.n52.osm2nds.data.globaldata;

import org.n52.osm2nds.manipulation.StringManipulation;

public enum RestrictionValue{
	NO_RIGHT_TURN("no_right_turn"),
	NO_STRAIGHT_ON("no_straight_on"),
	NO_LEFT_TURN("no_left_turn"),
	NO_U_TURN("no_u_turn"),
	ONLY_RIGHT_TURN("only_right_turn"),
	ONLY_STRAIGHT_ON("only_straight_on"),
	ONLY_LEFT_TURN("only_left_turn");
	
	private String value;
	
	private RestrictionValue(String value){
		this.value = value;
	}
	
	/**
	 * Compares case-insensitively, so "NO_U_TURN" and "no_u_turn" both give NO_U_TURN. The first
	 * match is returned. A null argument throws NullPointerException, and any other unmatched text
	 * throws the checked RestrictionValueException.
	 */
	public static RestrictionValue getRestrictionByValue(String restrictionValue) throws RestrictionValueException{
		if(restrictionValue.equalsIgnoreCase("no_right_turn")) return RestrictionValue.NO_RIGHT_TURN;
		if(restrictionValue.equalsIgnoreCase("no_straight_on")) return RestrictionValue.NO_STRAIGHT_ON;
		if(restrictionValue.equalsIgnoreCase("no_left_turn")) return RestrictionValue.NO_LEFT_TURN;
		if(restrictionValue.equalsIgnoreCase("no_u_turn")) return RestrictionValue.NO_U_TURN;
		if(restrictionValue.equalsIgnoreCase("only_right_turn")) return RestrictionValue.ONLY_RIGHT_TURN;
		if(restrictionValue.equalsIgnoreCase("only_straight_on")) return RestrictionValue.ONLY_STRAIGHT_ON;
		if(restrictionValue.equalsIgnoreCase("only_left_turn")) return RestrictionValue.ONLY_LEFT_TURN;
		
		throw new RestrictionValueException("Unknown restriction value: '" + restrictionValue + "' " + "(restriction = " + restrictionValue + ").");
	}
	
	public String getValue(){
		return value;
	}

	public String getType(){
		// Splits the stored value on "_" through StringManipulation.createStringArray and returns
		// the first element of the result.
		String[] parts = StringManipulation.createStringArray(value, "_", true, true);
		String type = parts[0];
		return type;
	}
	
	public String toString(){
		return value;
	}
}
