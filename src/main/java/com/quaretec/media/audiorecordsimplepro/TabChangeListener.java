package com.quaretec.media.audiorecordsimplepro;

import android.widget.TabHost;

final class TabChangeListener implements android.widget.TabHost.OnTabChangeListener {
    final HomeTabLayoutActivity activity;

    TabChangeListener(HomeTabLayoutActivity hometablayoutactivity) {
        activity = hometablayoutactivity;
    }

    @Override
    public final void onTabChanged(String tabId) {
        // The tab id is ignored, so every change makes the same HomeTabLayoutActivity.sendLocalBroadcast call.
        HomeTabLayoutActivity.sendLocalBroadcast(activity);
    }
}
