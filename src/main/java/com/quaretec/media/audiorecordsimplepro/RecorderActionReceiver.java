/*
 * Applies an action code from a broadcast's extras to the recording whose path RecorderService
 * reports as current, through the recorder tab's recordingManager. Unlike the player tab, the
 * target file comes from the service rather than from a list selection.
 */
package com.quaretec.media.audiorecordsimplepro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.misoundrecorder.RecorderService;
import com.quaretec.media.audiorecord.utils.Constants;

import java.io.File;

final class RecorderActionReceiver extends BroadcastReceiver {
    final TabRecorderActivity activity;

    RecorderActionReceiver(TabRecorderActivity tabrecorderactivity) {
        activity = tabrecorderactivity;
    }

    @Override
    public final synchronized void onReceive(Context context, Intent intent) {
        // The intent must carry extras. Codes other than the four handled ones are ignored.
        int action = intent.getExtras().getInt(Constants.DIALOG_CHOOSE_MENU_ACTION);
        if (action == Constants.ACTION_SORT_BY_DATE) {
            String path = RecorderService.getCurrentFilePath();
            activity.recordingManager.delete(path);
        } else if (action == Constants.ACTION_UPLOAD) {
            String path = RecorderService.getCurrentFilePath();
            activity.recordingManager.edit(path);
        } else if (action == Constants.ACTION_COPY_LINK) {
            String path = RecorderService.getCurrentFilePath();
            activity.recordingManager.shareFile(path);
        } else if (action == Constants.ACTION_SEND) {
            // Upload wraps the path in a File and passes the activity's fileSize, while the other
            // branches pass only the path string.
            String path = RecorderService.getCurrentFilePath();
            File file = new File(path);
            activity.recordingManager.upload(file, activity.fileSize);
        }
    }
}
