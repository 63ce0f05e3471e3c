// Stand-in for the ad library's ad request, which is not rebuilt.
package com.google.android.gms.ads;

public final class b_2 {
}
