package COM.dradevo._5;

import COM.dradevo._204._2921;

/**
 * SystemAggregateBase contains the methods for system aggregators.
 */

abstract class SystemAggregateBase
{
	
    /**
     * Always true here, and getUserAggregator always returns null.
     */
    public boolean isSystemAggregate()
    {
        return true;
    }

    public _2921 getUserAggregator()
    {
        return null;
    }
}
