/*
 * Contract for collections that report the IDs of the objects they hold.
 */
package org.n52.osm2nds.data.osm.restructured;

import java.math.BigInteger;
import java.util.List;

public interface OSMObjects {
	public List<BigInteger> getIDs();
}
