package com.quaretec.media.audiorecordsimplepro;

import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.c_2;

final class AdRequestRunnable implements Runnable {
    final AdThreadRunnable parent;

    AdRequestRunnable(AdThreadRunnable adthreadrunnable) {
        parent = adthreadrunnable;
    }

    /**
     * Runs on the UI thread and builds a new request on every call.
     */
    @Override
    public final void run() {
        b_2 request = (new c_2()).a();
        parent.parent.activity.adView.a(request);
    }
}
