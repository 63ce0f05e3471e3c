// Stand-in for the ad library's ad request and its builder, which are not rebuilt.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
