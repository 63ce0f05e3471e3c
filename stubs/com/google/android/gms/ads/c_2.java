// Stand-in for the ad library's ad request builder, which is not rebuilt.
package com.google.android.gms.ads;

public final class c_2 {
    public b_2 a() {
        return new b_2();
    }
}
