// Stand-in written for this project: the exception the safe-parcel reader throws on a bad parcel.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

public class b
extends RuntimeException
{
  public b(String message, Parcel parcel)
  {
    super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
  }
}
