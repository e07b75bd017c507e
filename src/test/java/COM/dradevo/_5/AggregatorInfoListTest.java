/*
 * Serialises an AggregatorInfoList holding one DISTINCT user-defined aggregate and reads it back,
 * then checks its size, flags and text. It also shows that readExternal rejects an entry that is
 * not an AggregatorInfo with StreamCorruptedException.
 */
package COM.dradevo._5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import org.junit.Test;

public class AggregatorInfoListTest {
  @Test
  public void roundTripsThroughItsExternalForm() throws Exception {
    AggregatorInfoList list = new AggregatorInfoList();
    // The true marks MYSUM as DISTINCT, which hasDistinct and the " DISTINCT" in toString reflect
    // after the round trip.
    list.add(new AggregatorInfo("MYSUM", new UserDefinedAggregator(new UserDefinedAggregatorTest.Sum()), true));
    AggregatorInfoList back = (AggregatorInfoList)read(write(list));
    assertEquals(1, back.size());
    assertTrue(back.hasDistinct());
    assertTrue(back.hasUserDefinedAggregate());
    assertEquals("AggregatorInfo List:\nMYSUM DISTINCT", back.toString());
    // An empty list has no user-defined aggregate.
    assertFalse(new AggregatorInfoList().hasUserDefinedAggregate());
  }

  @Test(expected = StreamCorruptedException.class)
  public void foreignEntryIsACorruptStream() throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    ObjectOutputStream out = new ObjectOutputStream(bytes);
    // Written as readExternal reads a list: a count of 1, then one object. That object is a
    // String, not an AggregatorInfo.
    out.writeInt(1);
    out.writeObject("not an AggregatorInfo");
    out.close();
    new AggregatorInfoList().readExternal(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())));
  }

  /**
   * Writes o through ObjectOutputStream. close flushes the stream before the bytes are taken.
   */
  private static byte[] write(Object o) throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    ObjectOutputStream out = new ObjectOutputStream(bytes);
    out.writeObject(o);
    out.close();
    return bytes.toByteArray();
  }

  private static Object read(byte[] b) throws Exception {
    return new ObjectInputStream(new ByteArrayInputStream(b)).readObject();
  }
}
