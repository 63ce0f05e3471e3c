package com.quaretec.media.audiorecordsimplepro;

import com.google.android.gms.ads.a_2;

final class AdVisibilityListener extends a_2 {
    final HomeTabLayoutActivity activity;

    AdVisibilityListener(HomeTabLayoutActivity hometablayoutactivity) {
        activity = hometablayoutactivity;
    }

    @Override
    public final void a() {
        // 0 is View.VISIBLE. It is shown before the call passes on to the superclass.
        activity.adView.setVisibility(0);
        super.a();
    }
}
