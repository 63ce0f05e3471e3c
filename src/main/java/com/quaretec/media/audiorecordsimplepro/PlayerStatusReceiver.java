/*
 * Reads a media-change state and a file name from a broadcast and passes them to
 * TabPlayerActivity.refreshFileList.
 */
package com.quaretec.media.audiorecordsimplepro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quaretec.media.audiorecord.utils.Constants;

final class PlayerStatusReceiver extends BroadcastReceiver {
    final TabPlayerActivity activity;

    PlayerStatusReceiver(TabPlayerActivity tabplayeractivity) {
        activity = tabplayeractivity;
    }

    @Override
    public final synchronized void onReceive(Context context, Intent intent) {
        // If the intent or its extras are null, the defaults stay: state 0 and an empty path. A
        // bundle that lacks the file name key gives a null path instead.
        String path = "";
        int state = 0;
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                state = bundle.getInt(Constants.MEDIA_CHANGE_CHOOSE_EXTRA, 0);
                path = bundle.getString(Constants.FILE_STATE_CHANGE_FILENAME_EXTRA);
            }
        }
        TabPlayerActivity.refreshFileList(activity, state, path);
    }
}
