/*
 * Shows the current media time string from a broadcast in the recorder tab's startTimeText.
 */
package com.quaretec.media.audiorecordsimplepro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quaretec.media.audiorecord.utils.Constants;

final class RecorderStatusReceiver extends BroadcastReceiver {
    final TabRecorderActivity activity;

    RecorderStatusReceiver(TabRecorderActivity tabrecorderactivity) {
        activity = tabrecorderactivity;
    }

    @Override
    public final synchronized void onReceive(Context context, Intent intent) {
        String time = intent.getExtras().getString(Constants.MEDIA_UPDATE_TIME_CURRENT_EXTRA);
        // A missing time extra leaves the previous text in place, but the extras bundle itself
        // must be present.
        if (time != null) {
            activity.startTimeText.setText(time);
        }
    }
}
