/*
 * Serializable aggregator contract: reads a ResultSet, merges another aggregator, yields an
 * Object, and makes new instances.
 */
package COM.dradevo._204;

import java.io.Serializable;
import java.sql.ResultSet;

public interface _2921 extends Serializable {

	void initialize();
	
	void accumulate(ResultSet value) throws Throwable;
	
	void merge(_2921 otherAggregator) throws Throwable;
	
	Object getResult();

	_2921 newInstance();
}
