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
        // All actions target the service's current file path, not a list selection. Extras are
        // required, and unknown actions are ignored.
        int i = intent.getExtras().getInt(Constants.DIALOG_CHOOSE_MENU_ACTION);
        if (i == Constants.ACTION_SORT_BY_DATE) {
            String s2 = RecorderService.getCurrentFilePath();
            activity.recordingManager.delete(s2);
        } else if (i == Constants.ACTION_UPLOAD) {
            String s1 = RecorderService.getCurrentFilePath();
            activity.recordingManager.edit(s1);
        } else if (i == Constants.ACTION_COPY_LINK) {
            String s = RecorderService.getCurrentFilePath();
            activity.recordingManager.shareFile(s);
        } else if (i == Constants.ACTION_SEND) {
            // Upload also passes the activity's fileSize along with the File.
            String s = RecorderService.getCurrentFilePath();
            File file = new File(s);
            activity.recordingManager.upload(file, activity.fileSize);
        }
    }
}
