package COM.dradevo._49;

import COM.dradevo._170.Context;
import COM.dradevo._204._2921;
import COM.dradevo._73.AggregateException;

import java.io.Serializable;

/**
 * Extends Serializable, so every implementation and the state it holds between accumulate, merge
 * and getResult must be serializable.
 */
public interface Aggregator
	extends Serializable
{

    static final String CLASS_NAME = "COM.dradevo._49._2676";

    /**
     * initialize an instance of an Aggregator
     */
    public void initialize();

    /**
     * accumulate an element in to the Aggregator
     * @param context
     * @param obj element
     * @exception AggregateException
     *
     */
    abstract public void accumulate(Context context, Object obj) throws AggregateException;

    /**
     * merge partial aggregator instances together
     * @param other partial aggregator instance
     * @throws AggregateException
     */
    public void merge(Aggregator other) throws AggregateException;

    /**
     * Returns the result of the aggregate
     * @return result
     */
    public Object getResult();

    /**
     * create a new instance of an aggregatror
     * @return new instance
     */
    public Aggregator newInstance();

    /**
     * Tells whether this is system aggregate
     * @return true for system aggregate and false otherwise
     */
    public boolean isSystemAggregate();

    /**
     * Returns the user aggregator. null for system aggregates
     * @return user aggregator or null
     */
    public _2921 getUserAggregator();
}
