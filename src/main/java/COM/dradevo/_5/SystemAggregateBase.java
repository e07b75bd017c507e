package COM.dradevo._5;

import COM.dradevo._204.UserAggregator;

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

    public UserAggregator getUserAggregator()
    {
        return null;
    }
}
