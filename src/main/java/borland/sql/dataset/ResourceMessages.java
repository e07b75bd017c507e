/*
 * Looks up message texts in the ResTable resource bundle by integer key and fills their
 * placeholders with MessageFormat. Every format variant shows a null argument as the text "(null)"
 * instead of passing null to MessageFormat.
 */
package borland.sql.dataset;

import borland.jbcl.util.ArrayResourceBundle;

import java.text.MessageFormat;
import java.util.ResourceBundle;

class ResourceMessages
{
    private static final String NULL_TEXT = "(null)";

    /**
     * Loaded once when the class initializes; the cast requires the bundle to be an
     * ArrayResourceBundle, whose getObject takes the int keys below.
     */
    static final ArrayResourceBundle BUNDLE =
        (ArrayResourceBundle)ResourceBundle.getBundle("borland.sql.dataset.ResTable");

    static final String RESOURCE_NAME = ResTable.className;

    /**
     * Keys passed to getString; each constant's value is the key itself.
     */
    static final int MSG_0 = 0;
    static final int MSG_1 = 1;
    static final int MSG_2 = 2;
    static final int MSG_3 = 3;
    static final int MSG_4 = 4;
    static final int MSG_5 = 5;
    static final int MSG_6 = 6;
    static final int MSG_7 = 7;
    static final int MSG_8 = 8;
    static final int MSG_9 = 9;
    static final int MSG_10 = 10;
    static final int MSG_11 = 11;
    static final int MSG_12 = 12;
    static final int MSG_13 = 13;
    static final int MSG_14 = 14;
    static final int MSG_15 = 15;
    static final int MSG_16 = 16;
    static final int MSG_17 = 17;
    static final int MSG_18 = 18;
    static final int MSG_19 = 19;
    static final int MSG_20 = 20;
    static final int MSG_21 = 21;
    static final int MSG_22 = 22;
    static final int MSG_23 = 23;
    static final int MSG_24 = 24;

    static String getString(int key)
    {
        return (String)BUNDLE.getObject(key);
    }

    /**
     * Edits the caller's array in place: nulls become NULL_TEXT for formatting and are set back to
     * null afterward by an identity check, so the array looks unchanged on return.
     */
    static String format(int key, Object args[])
    {
        // substitute null entries
        for(int i=0; i<args.length; i++)
            if(args[i] == null)
                args[i] = NULL_TEXT;

        // now format the string
        String value = MessageFormat.format(getString(key), args);

        // restore null entries back to null for caller's sake
        for(int i=0; i<args.length; i++)
            if(args[i] == NULL_TEXT)
                args[i] = null;
        return value;
    }

    /**
     * The fixed-arity variants substitute NULL_TEXT inline and leave their arguments untouched;
     * format(key, null) formats as if the argument were "(null)".
     */
    public static String format(int p1, Object p2)
    {
        return MessageFormat.format(getString(p1), (p2 == null) ? NULL_TEXT : p2);
    }

    public static String format(int p1, Object p2, Object p3)
    {
        return MessageFormat.format(getString(p1), (p2 == null) ? NULL_TEXT : p2,
            (p3 == null) ? NULL_TEXT : p3);
    }

    public static String format(int p1, Object p2, Object p3, Object p4)
    {
        return MessageFormat.format(getString(p1), (p2 == null) ? NULL_TEXT : p2, 
            (p3 == null) ? NULL_TEXT : p3, (p4 == null) ? NULL_TEXT : p4);
    }
}
