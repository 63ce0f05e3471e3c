// Stand-in written for this project: the field reader of the safe-parcel format that ll uses.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class a
{
  /**
   * Reads an object header and returns the position where the object ends.
   */
  public static int a(Parcel parcel)
  {
    int header = parcel.readInt();
    int size = c(parcel, header);
    int start = parcel.dataPosition();
    if ((0xFFFF & header) != c.OBJECT_HEADER_ID)
      throw new b("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
    int end = start + size;
    // A parcel read past its data returns zeros without moving, so an end beyond it never comes.
    if (size < 0 || end > parcel.dataSize())
      throw new b("Size read is invalid start=" + start + " end=" + end, parcel);
    return end;
  }

  public static int g(Parcel parcel, int header)
  {
    int size = c(parcel, header);
    if (size != 4)
      throw new b("Expected size 4 got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
    return parcel.readInt();
  }

  /**
   * Reads a parcelable field, null for an empty one, and leaves the position at the field's end.
   */
  public static <T extends Parcelable> T a(Parcel parcel, int header, Parcelable.Creator<T> creator)
  {
    int size = c(parcel, header);
    int start = parcel.dataPosition();
    int end = d(parcel, start, size);
    if (size == 0)
      return null;
    T value = creator.createFromParcel(parcel);
    parcel.setDataPosition(end);
    return value;
  }

  public static void b(Parcel parcel, int header)
  {
    int size = c(parcel, header);
    parcel.setDataPosition(d(parcel, parcel.dataPosition(), size));
  }

  /**
   * Returns the length of the field whose header was just read, reading the separate length int
   * when the high 16 bits are 0xFFFF.
   */
  private static int c(Parcel parcel, int header)
  {
    if ((0xFFFF0000 & header) != 0xFFFF0000)
      return header >>> 16;
    return parcel.readInt();
  }

  private static int d(Parcel parcel, int start, int size)
  {
    int end = start + size;
    if (size < 0 || end > parcel.dataSize())
      throw new b("Size read is invalid start=" + start + " end=" + end, parcel);
    return end;
  }
}
