/*
 * Adapts a user-supplied _2921 aggregator to the Aggregator interface, delegating initialize,
 * merge, getResult and newInstance to it. accumulate turns each element into a ResultSet through
 * ResultSetSource, passing a clone of the context, and reports any Throwable from user code as an
 * AggregateException via AggregateUtil. Serialization stores only the wrapped user aggregator, so
 * an instance built with the no-arg constructor has no delegate until readExternal runs.
 */
package COM.dradevo._5;

import COM.dradevo._10.FormatIdentified;
import COM.dradevo._10.FormatIds;
import COM.dradevo._170.CloneableContext;
import COM.dradevo._170.Context;
import COM.dradevo._197.AggregateUtil;
import COM.dradevo._204._2921;
import COM.dradevo._49.Aggregator;
import COM.dradevo._73.AggregateException;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.sql.ResultSet;

public class UserDefinedAggregator
    implements Aggregator,
    	       FormatIdentified
{
	public static final int FORMAT_NUMBER = 0x4143;
    public static final String CLASS_NAME = "COM.dradevo._5._2699";
    private static final byte[] formatId = FormatIds.getFormatId(FORMAT_NUMBER);

    /**
     * The wrapped delegate; it stays null after the no-arg constructor until readExternal assigns
     * it.
     */
    private _2921 userAggregator;

    // format identified needs an empty constructor
    public UserDefinedAggregator() {
    }

    public UserDefinedAggregator(_2921 a)
    {
        this.userAggregator = a;
    }

    /* (non-Javadoc)
     * @see COM.dradevo._49.Aggregator#initialize()
     */
    @Override
	public void initialize() {
        userAggregator.initialize();
    }

    /* (non-Javadoc)
     * @see COM.dradevo._49.Aggregator#accumulate(COM.dradevo._170.Context,
     * java.lang.Object)
     */
    @Override
	public void accumulate(Context context, Object obj) throws AggregateException {
        // clone the context
        CloneableContext cc = (CloneableContext) ((context == null) ? null :
                                ((CloneableContext) context).getClone());

        // get the result set
        ResultSet rs = ((ResultSetSource) obj).getResultSet(cc);

        // Any Throwable, errors included, from the user code is rethrown through
        // AggregateUtil.unexpectedUserException.
        try {
            userAggregator.accumulate(rs);
        }
        catch (Throwable t) {
            throw AggregateUtil.unexpectedUserException(t);
        }
    }

    /* (non-Javadoc)
     * @see COM.dradevo._49.Aggregator#merge(COM.dradevo._49.Aggregator)
     */
    @Override
	public void merge(Aggregator other) throws AggregateException {
        try {
            // Merges the two delegates directly, so other should wrap a user aggregator; a
            // SystemAggregateBase-derived aggregator returns null here.
            userAggregator.merge(other.getUserAggregator());
        }
        catch (Throwable t) {
            throw AggregateUtil.unexpectedUserException(t);
        }
    }

    /* (non-Javadoc)
     * @see COM.dradevo._49.Aggregator#getResult()
     */
    @Override
	public Object getResult() {
        return userAggregator.getResult();
    }

    /* (non-Javadoc)
     * @see COM.dradevo._49.Aggregator#newInstance()
     */
    @Override
	public Aggregator newInstance() {
        // Each new wrapper gets whatever delegate the user's own newInstance produces.
        return new UserDefinedAggregator(userAggregator.newInstance());
    }

    /* (non-Javadoc)
     * @see COM.dradevo._49.Aggregator#isSystemAggregate()
     */
    @Override
	public boolean isSystemAggregate() {
        return false;
    }

    /* (non-Javadoc)
     * @see COM.dradevo._49.Aggregator#getUserAggregator()
     */
    @Override
	public _2921 getUserAggregator() {
        return userAggregator;
    }

    public byte[] getFormatId()
    {
        return formatId;
    }

    public void writeExternal(ObjectOutput out)
        throws IOException
    {
	    // Only the delegate is written, and readExternal reads back exactly this single object.
	    out.writeObject(userAggregator);
    }

    public void readExternal(ObjectInput in)
        throws IOException, ClassNotFoundException
    {
        // A stream holding a non-_2921 object fails here with ClassCastException.
        userAggregator = (_2921) in.readObject();
    }
}
