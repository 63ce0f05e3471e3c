/*
 * On every broadcast, rebuilds the player tab's adapter from the directory in currentPath and
 * attaches it to the list view.
 */
package com.quaretec.media.audiorecordsimplepro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quaretec.media.audiorecord.adapter.RecordingListAdapter;

import java.io.File;

final class PlayerListRefreshReceiver extends BroadcastReceiver {
    final TabPlayerActivity activity;

    PlayerListRefreshReceiver(TabPlayerActivity tabplayeractivity) {
        activity = tabplayeractivity;
    }

    @Override
    public final synchronized void onReceive(Context context, Intent intent) {
        File file = new File(activity.currentPath);
        // A new adapter replaces the old one rather than refreshing it, so other references to the
        // previous adapter go stale. The selection is then read from the new adapter and scrolled
        // to.
        activity.adapter = new RecordingListAdapter(activity.activity, activity, file);
        activity.fileList.setAdapter(activity.adapter);
        activity.fileList.setSelection(activity.adapter.getSelectedPosition());
        activity.adapter.notifyDataSetChanged();
    }
}
