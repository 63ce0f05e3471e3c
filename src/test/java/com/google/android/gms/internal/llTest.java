package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.b;
import com.google.android.gms.common.internal.safeparcel.c;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class llTest
{
  private static Set<Integer> ids(Integer... ids)
  {
    return new HashSet<Integer>(Arrays.asList(ids));
  }

  private static Parcel write(Set<Integer> indicators)
  {
    Parcel parcel = Parcel.obtain();
    ll.a(new ih.b(indicators, 7, new ih.b.a(3, "x"), new ih.b.b("y"), 9), parcel, 0);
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
    Parcel full = write(ids(1, 2, 3, 4));
    ih.b item = read(full);
    assertEquals(ids(1, 2, 3, 4), item.e());
    assertEquals(7, item.f());
    assertEquals(3, item.g().a);
    assertEquals("x", item.g().b);
    assertEquals("y", item.h().a);
    assertEquals(9, item.i());

    Parcel partial = write(ids(1, 3));
    item = read(partial);
    assertEquals(ids(1, 3), item.e());
    assertEquals(7, item.f());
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
    // a value that would read as the header of an int field 4 if it were not skipped
    c.a(parcel, 9, 4 << 16 | 4);
    c.a(parcel, 4, 6);
    c.a(parcel, start);
    parcel.setDataPosition(0);
    ih.b item = read(parcel);
    assertEquals(ids(4), item.e());
    assertEquals(6, item.i());
  }

  @Test(expected = b.class, timeout = 10000)
  public void objectLengthPastDataThrows()
  {
    Parcel parcel = write(ids(1, 4));
    parcel.setDataSize(parcel.dataSize() - 4);
    parcel.setDataPosition(0);
    read(parcel);
  }
}
