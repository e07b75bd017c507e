package COM.dradevo._5;

import COM.dradevo._10.FormatIdentified;
import COM.dradevo._10.FormatIds;
import COM.objectspace.jgl.Array;
import COM.objectspace.jgl.ArrayIterator;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;

/**
 * Ordered list of AggregatorInfo entries in a jgl Array. Every element must be an AggregatorInfo,
 * or the casts in the scans and in writeExternal fail.
 */
public class AggregatorInfoList extends Array implements FormatIdentified {

    public static final int FORMAT_NUMBER = 0x40e0;
    public static final String CLASS_NAME = "COM.dradevo._5._1110";
    private static final byte[] formatId = FormatIds.getFormatId(FORMAT_NUMBER);

    /**
     * Tells whether there is distinct in the list.
     */
    public boolean hasDistinct() {
        // Returns at the first distinct entry. An empty list gives false.
        for (ArrayIterator it=begin(); !it.atEnd(); it.advance())
            if ( ((AggregatorInfo)it.get()).isDistinct())
                return true;
        return false;
    }

    /**
     * Tells whether there is a user defined aggregator in the list.
     * @return true if there is else false
     */
    public boolean hasUserDefinedAggregate() {
        // True as soon as one entry is not a system aggregate. An empty list gives false.
        for (ArrayIterator it=begin(); !it.atEnd(); it.advance())
            if (!((AggregatorInfo)it.get()).isSystemAggregate())
                return true;
        return false;
    }

    /**
     * @see java.io.Externalizable#writeExternal(ObjectOutput)
     */
    public void writeExternal(ObjectOutput oos) throws IOException {
        // write size, then aggregator infos
        oos.writeInt(size());
        // The count is written first, then each entry in list order. readExternal reads the same
        // layout, so the two must change together.
        for (ArrayIterator it=begin(); !it.atEnd(); it.advance())
            oos.writeObject((AggregatorInfo)it.get());
    }

    /**
     * @see java.io.Externalizable#readExternal(ObjectInput)
     */
    public void readExternal(ObjectInput ois) throws IOException, ClassNotFoundException {
        // Entries are appended, so a list that is not empty keeps its old entries. A stream object
        // that is not an AggregatorInfo surfaces as StreamCorruptedException.
        try {
            // read count, then aggregator infos
            int count = ois.readInt();

            // ensure capacity
            ensureCapacity(count);

            // read elements in to array
            for (int i=0; i<count; i++)
                add((AggregatorInfo)ois.readObject());
        }
        catch (ClassCastException cce) {
            throw new StreamCorruptedException(cce.getMessage());
        }
    }

    /**
     * @see COM.dradevo._10.FormatIdentified#getFormatId()
     */
    public byte[] getFormatId() {
        return formatId;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // Two entries give the header followed by two lines, one per entry.
        String s = "AggregatorInfo List:";
        for (ArrayIterator it=begin(); !it.atEnd(); it.advance())
            s += "\n" + it.get().toString();
        return s;
    }
}
