/*
 * Delete button handler for the recorder tab. It deletes the recording at RecorderService's
 * current file path, the same call that the ACTION_SORT_BY_DATE broadcast makes in
 * RecorderActionReceiver.
 */
package com.quaretec.media.audiorecordsimplepro;

import android.view.View;

import com.android.misoundrecorder.RecorderService;

final class RecorderDeleteClickListener implements android.view.View.OnClickListener {
    final TabRecorderActivity activity;

    RecorderDeleteClickListener(TabRecorderActivity tabrecorderactivity) {
        activity = tabrecorderactivity;
    }

    @Override
    public final void onClick(View view) {
        String path = RecorderService.getCurrentFilePath();
        activity.recordingManager.delete(path);
    }
}
