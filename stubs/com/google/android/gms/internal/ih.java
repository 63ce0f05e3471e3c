// Stand-in written for this project: the holder of ih.b, the parcelable that ll writes and reads,
// with its two small nested parcelables.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Set;

public final class ih
{
  /**
   * Declares the nested class b of ih.b: a class may not declare a member named like itself, so
   * ih.b inherits it from here.
   */
  public static abstract class c
  {
    public static final class b
    implements Parcelable
    {
      public static final Parcelable.Creator<b> CREATOR = new Parcelable.Creator<b>()
      {
        @Override
        public final b createFromParcel(Parcel parcel)
        {
          return new b(parcel.readString());
        }

        @Override
        public final b[] newArray(int size)
        {
          return new b[size];
        }
      };

      final String a;

      public b(String a)
      {
        this.a = a;
      }

      @Override
      public final int describeContents()
      {
        return 0;
      }

      @Override
      public final void writeToParcel(Parcel parcel, int flags)
      {
        parcel.writeString(this.a);
      }
    }
  }

  /**
   * Only the fields whose id is in the indicators were set; ll writes just those.
   */
  public static final class b
  extends c
  implements Parcelable
  {
    public static final ll CREATOR = new ll();

    private final Set<Integer> indicators;
    private final int firstValue;
    private final a firstObject;
    // Inside ih.b the simple name b means the inherited ih.c.b.
    private final b secondObject;
    private final int lastValue;

    public b(Set<Integer> indicators, int firstValue, a firstObject, b secondObject, int lastValue)
    {
      this.indicators = indicators;
      this.firstValue = firstValue;
      this.firstObject = firstObject;
      this.secondObject = secondObject;
      this.lastValue = lastValue;
    }

    public final Set<Integer> e()
    {
      return this.indicators;
    }

    public final int f()
    {
      return this.firstValue;
    }

    public final a g()
    {
      return this.firstObject;
    }

    public final b h()
    {
      return this.secondObject;
    }

    public final int i()
    {
      return this.lastValue;
    }

    @Override
    public final int describeContents()
    {
      return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
      ll.a(this, parcel, flags);
    }

    public static final class a
    implements Parcelable
    {
      public static final Parcelable.Creator<a> CREATOR = new Parcelable.Creator<a>()
      {
        @Override
        public final a createFromParcel(Parcel parcel)
        {
          return new a(parcel.readInt(), parcel.readString());
        }

        @Override
        public final a[] newArray(int size)
        {
          return new a[size];
        }
      };

      final int a;
      final String b;

      public a(int a, String b)
      {
        this.a = a;
        this.b = b;
      }

      @Override
      public final int describeContents()
      {
        return 0;
      }

      @Override
      public final void writeToParcel(Parcel parcel, int flags)
      {
        parcel.writeInt(this.a);
        parcel.writeString(this.b);
      }
    }
  }
}
