/*
 * Checked exception that getTurnRoleByValue throws for an unrecognised role string.
 */
package org.n52.osm2nds.data.globaldata;

public class TurnRoleException extends Exception {
	private static final long serialVersionUID = 7197980974879850814L;

	public TurnRoleException(String error_msg){
		super(error_msg);
	}
	
	public TurnRoleException(Throwable e){
		super(e);
	}
	
	public TurnRoleException(String error_msg, Throwable e){
		super(error_msg, e);
	}
}
