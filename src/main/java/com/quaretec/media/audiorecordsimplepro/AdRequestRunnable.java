/*
 * Builds a default ad request and loads it into the home activity's ad view, which it reaches
 * through its parent runnables.
 */
package com.quaretec.media.audiorecordsimplepro;

import com.google.android.gms.ads.AdRequest;

final class AdRequestRunnable implements Runnable {
    final AdThreadRunnable parent;

    AdRequestRunnable(AdThreadRunnable adthreadrunnable) {
        parent = adthreadrunnable;
    }

    @Override
    public final void run() {
        AdRequest request = new AdRequest.Builder().build();
        parent.parent.activity.adView.loadAd(request);
    }
}
