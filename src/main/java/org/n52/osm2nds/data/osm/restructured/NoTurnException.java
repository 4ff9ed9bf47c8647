/*
 * Checked exception carrying a message, a cause, or both, for failures about turns.
 */
package org.n52.osm2nds.data.osm.restructured;

public class NoTurnException extends Exception {
	private static final long serialVersionUID = -4529975566115246795L;

	public NoTurnException(String error_msg){
		super(error_msg);
	}
	
	public NoTurnException(Throwable e){
		super(e);
	}
	
	public NoTurnException(String error_msg, Throwable e){
		super(error_msg, e);
	}
}
