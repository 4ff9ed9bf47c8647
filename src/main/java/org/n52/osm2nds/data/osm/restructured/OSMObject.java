/*
 * Tag lookups over a list of key/value tags, shared by OSM object wrappers. Each method scans the
 * list in order and compares case-insensitively. A null list throws NullPointerException.
 */
package org.n52.osm2nds.data.osm.restructured;

import java.util.Iterator;
import java.util.List;

import org.n52.osm2nds.data.osm.schema.Tag;

public abstract class OSMObject {

	/**
	 * Returns true once any tag's key equals k, ignoring case. A null k never matches, so the
	 * result is false.
	 */
	protected boolean tagExists(List<Tag> listOfTags, String k){
		Iterator<Tag> iterator = listOfTags.iterator();
		
		while(iterator.hasNext()){
			Tag tag = iterator.next();
			
			String currentKey = tag.getK();
			if(currentKey.equalsIgnoreCase(k)){
				return true;
			}
		}
		return false;
	}
	
	protected boolean tagExists(List<Tag> listOfTags, String k, String v){
		Iterator<Tag> iterator = listOfTags.iterator();
		
		while(iterator.hasNext()){
			Tag tag = iterator.next();
			
			String currentKey = tag.getK();
			String currentValue = tag.getV();
			
			// Key and value must match on the same tag, so a key from one tag and a value from
			// another do not count.
			if(currentKey.equalsIgnoreCase(k) && currentValue.equalsIgnoreCase(v)){
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * 
	 * @param listOfTags
	 * @param k
	 * @return Null if the key does not exist.
	 */
	public static String getTagValue(List<Tag> listOfTags, String k){
		
		Iterator<Tag> iterator = listOfTags.iterator();
		
		while(iterator.hasNext()){
			Tag tag = iterator.next();
			
			String currentKey = tag.getK();
			// With duplicate keys, the value of the first matching tag in list order is returned.
			if(currentKey.equalsIgnoreCase(k)){
				return tag.getV();
			}
		}
		
		return null;
	}
	
}
