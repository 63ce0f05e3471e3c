/*
 * Converts ih.b objects to and from a Parcel as numbered fields 1 to 4. Only the fields whose ids
 * are in the object's indicator set are written or read. The static writer checks each id in the
 * set returned by item.e() before writing the matching getter's value. createFromParcel rebuilds
 * that set from the ids it actually meets and sends any other id to the default branch, a.b, with
 * its header. The read loop must stop exactly at the end position or it throws.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.Set;

public final class ll
implements Parcelable.Creator
{
  /**
   * An id missing from the set leaves that field out of the parcel, so this file's reader keeps 0
   * or null for it. The value returned by the opening call is handed back to the closing call
   * after the last field.
   */
  static void a(ih.b item, Parcel parcel, int flags)
  {
    int start = com.google.android.gms.common.internal.safeparcel.c.a(parcel);
    Set<Integer> indicators = item.e();
    if (indicators.contains(Integer.valueOf(1)))
      com.google.android.gms.common.internal.safeparcel.c.a(parcel, 1, item.f());
    if (indicators.contains(Integer.valueOf(2)))
      com.google.android.gms.common.internal.safeparcel.c.a(parcel, 2, item.g(), flags, true);
    if (indicators.contains(Integer.valueOf(3)))
      com.google.android.gms.common.internal.safeparcel.c.a(parcel, 3, item.h(), flags, true);
    if (indicators.contains(Integer.valueOf(4)))
      com.google.android.gms.common.internal.safeparcel.c.a(parcel, 4, item.i());
    com.google.android.gms.common.internal.safeparcel.c.a(parcel, start);
  }

  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    ih.b.b secondObject = null;
    int lastValue = 0;
    int end = com.google.android.gms.common.internal.safeparcel.a.a(parcel);
    Set<Integer> indicators = new HashSet<Integer>();
    ih.b.a firstObject = null;
    int firstValue = 0;
    // Each pass reads one header and fills one field, so fields may arrive in any order and the
    // last copy of a repeated id wins.
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      // the low 16 bits of the header hold the field id
      switch (0xFFFF & header)
      {
      case 1:
        firstValue = com.google.android.gms.common.internal.safeparcel.a.g(parcel, header);
        indicators.add(Integer.valueOf(1));
        break;
      case 2:
        firstObject = (ih.b.a)com.google.android.gms.common.internal.safeparcel.a.a(parcel, header, ih.b.a.CREATOR);
        indicators.add(Integer.valueOf(2));
        break;
      case 3:
        secondObject = (ih.b.b)com.google.android.gms.common.internal.safeparcel.a.a(parcel, header, ih.b.b.CREATOR);
        indicators.add(Integer.valueOf(3));
        break;
      case 4:
        lastValue = com.google.android.gms.common.internal.safeparcel.a.g(parcel, header);
        indicators.add(Integer.valueOf(4));
        break;
      default:
        com.google.android.gms.common.internal.safeparcel.a.b(parcel, header);
        break;
      }
    }
    // A position past end means a field read beyond the recorded size, so it throws rather than
    // return a partly read object.
    if (parcel.dataPosition() != end)
      throw new com.google.android.gms.common.internal.safeparcel.b("Overread allowed size end=" + end, parcel);
    // Because the set lists only the ids present, passing this object back to a writes the same
    // fields again.
    return new ih.b(indicators, firstValue, firstObject, secondObject, lastValue);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return new ih.b[size];
  }
}
