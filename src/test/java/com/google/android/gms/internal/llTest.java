/*
 * Each test writes a Parcel, rewinds it and reads an ih.b back through ll. The assertions check
 * three things: which fields survive for a given indicator set, that an entry with an unexpected
 * id is passed over, and that a truncated parcel makes the read throw b instead of returning.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.b;
import com.google.android.gms.common.internal.safeparcel.c;

import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class llTest
{
  private static Parcel write(Set<Integer> indicators)
  {
    Parcel parcel = Parcel.obtain();
    ll.a(new ih.b(indicators, 7, new ih.b.a(3, "x"), new ih.b.b("y"), 9), parcel, 0);
    // Writing leaves the position at the end, so without rewinding to 0 the read would find no
    // data.
    parcel.setDataPosition(0);
    return parcel;
  }

  private static ih.b read(Parcel parcel)
  {
    return (ih.b)new ll().createFromParcel(parcel);
  }

  @Test
  public void roundTripKeepsOnlySetFields()
  {
    Parcel full = write(Set.of(1, 2, 3, 4));
    ih.b item = read(full);
    assertEquals(Set.of(1, 2, 3, 4), item.e());
    assertEquals(7, item.f());
    assertEquals(3, item.g().a);
    assertEquals("x", item.g().b);
    assertEquals("y", item.h().a);
    assertEquals(9, item.i());

    // With indicators 1 and 3 only, g() comes back null and i() comes back 0, although 3/"x" and 9
    // were written; h() still reads "y". The smaller dataSize shows that the unset fields were
    // left out of the parcel.
    Parcel partial = write(Set.of(1, 3));
    item = read(partial);
    assertEquals(Set.of(1, 3), item.e());
    assertNull(item.g());
    assertEquals("y", item.h().a);
    assertEquals(0, item.i());
    assertTrue(partial.dataSize() < full.dataSize());
  }

  @Test
  public void unknownFieldIsSkipped()
  {
    Parcel parcel = Parcel.obtain();
    int start = c.a(parcel);
    // reads as the header of int field 4 unless skipped
    c.a(parcel, 9, 4 << 16 | 4);
    c.a(parcel, 4, 6);
    c.a(parcel, start);
    parcel.setDataPosition(0);
    ih.b item = read(parcel);
    assertEquals(Set.of(4), item.e());
    assertEquals(6, item.i());
  }

  @Test
  public void objectLengthPastDataThrows() throws Exception
  {
    Parcel parcel = write(Set.of(1, 4));
    // Cutting the last 4 bytes leaves the object's recorded length reaching past the end of the
    // data.
    parcel.setDataSize(parcel.dataSize() - 4);
    parcel.setDataPosition(0);
    // own thread, so that a reader looping past the data fails instead of hanging
    FutureTask<ih.b> task = new FutureTask<ih.b>(() -> read(parcel));
    Thread thread = new Thread(task);
    thread.setDaemon(true);
    thread.start();
    try
    {
      // If the read does not finish within 10 seconds, a TimeoutException fails the test; a normal
      // return reaches fail().
      task.get(10, TimeUnit.SECONDS);
      fail();
    }
    catch (ExecutionException e)
    {
      // Only a cause of type b passes; any other exception fails the assert.
      assertTrue(e.getCause() instanceof b);
    }
  }
}
