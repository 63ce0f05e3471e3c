// Stand-in for the ad library's ad listener, which is not rebuilt. a() is called when an ad loaded.
package com.google.android.gms.ads;

public class a_2 {
    public void a() {
    }
}
