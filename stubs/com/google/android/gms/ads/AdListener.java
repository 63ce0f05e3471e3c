// Stand-in for the ad library's ad listener, which is not rebuilt. onAdLoaded() is called when an
// ad loaded.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
