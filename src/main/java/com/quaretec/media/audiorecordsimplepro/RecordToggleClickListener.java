/*
 * Toggles recording: it stops the recording if RecorderService reports one in progress, and
 * otherwise starts one.
 */
package com.quaretec.media.audiorecordsimplepro;

import android.view.View;

import com.android.misoundrecorder.RecorderService;

final class RecordToggleClickListener implements android.view.View.OnClickListener {
    final TabRecorderActivity activity;

    RecordToggleClickListener(TabRecorderActivity tabrecorderactivity) {
        activity = tabrecorderactivity;
    }

    @Override
    public final void onClick(View view) {
        // An Exception from starting or stopping is printed and not rethrown, so it never leaves
        // the click handler.
        try {
            if (RecorderService.isRecording()) {
                activity.stopRecording();
            } else {
                activity.startRecording();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
