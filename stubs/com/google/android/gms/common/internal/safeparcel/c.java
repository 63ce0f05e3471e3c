// Stand-in written for this project: the field writer of the safe-parcel format that ll uses.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class c
{
  /** Field id of the header that opens an object. */
  static final int OBJECT_HEADER_ID = 0x5AFE;

  /**
   * Writes the object header and a length placeholder, and returns where the payload starts.
   */
  public static int a(Parcel parcel)
  {
    return c(parcel, OBJECT_HEADER_ID);
  }

  /**
   * Ends the object or field whose payload began at start by filling in its length.
   */
  public static void a(Parcel parcel, int start)
  {
    int end = parcel.dataPosition();
    parcel.setDataPosition(start - 4);
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }

  public static void a(Parcel parcel, int id, int value)
  {
    b(parcel, id, 4);
    parcel.writeInt(value);
  }

  /**
   * A null value is written as an empty field when writeNull is set, and left out otherwise.
   */
  public static void a(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull)
  {
    if (value == null)
    {
      if (writeNull)
        b(parcel, id, 0);
      return;
    }
    int start = c(parcel, id);
    value.writeToParcel(parcel, flags);
    a(parcel, start);
  }

  /**
   * Writes a header whose short length is known: the id in the low 16 bits, the length in the high.
   */
  private static void b(Parcel parcel, int id, int length)
  {
    parcel.writeInt(length << 16 | id);
  }

  /**
   * Writes a header with a separate length int, to be filled in by a(parcel, start).
   */
  private static int c(Parcel parcel, int id)
  {
    parcel.writeInt(0xFFFF0000 | id);
    parcel.writeInt(0);
    return parcel.dataPosition();
  }
}
