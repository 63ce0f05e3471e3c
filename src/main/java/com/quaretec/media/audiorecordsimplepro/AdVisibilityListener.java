package com.quaretec.media.audiorecordsimplepro;

import android.view.View;

import com.google.android.gms.ads.AdListener;

final class AdVisibilityListener extends AdListener {
    final HomeTabLayoutActivity activity;

    AdVisibilityListener(HomeTabLayoutActivity hometablayoutactivity) {
        activity = hometablayoutactivity;
    }

    @Override
    public final void onAdLoaded() {
        // It is shown before the call passes on to the superclass.
        activity.adView.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }
}
