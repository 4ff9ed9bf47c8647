/*
 * Checked exception that getRestrictionByValue throws when a string matches no restriction
 * constant.
 */
package org.n52.osm2nds.data.globaldata;

public class RestrictionValueException extends Exception {
	private static final long serialVersionUID = 8722717293536108600L;

	public RestrictionValueException(String error_msg){
		super(error_msg);
	}
	
		public RestrictionValueException(Throwable e){
		super(e);
	}
	
	public RestrictionValueException(String error_msg, Throwable e){
		super(error_msg, e);
	}
	
	
}
