/*
 * Sends app-wide notices as local broadcasts through LocalBroadcastManager, which delivers them
 * only to receivers registered in the same process, using the action and extra names in Constants.
 */
package com.quaretec.media.audiorecord.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

public final class IntentBroadcaster {
    Context context; // Application or Activity context

    public IntentBroadcaster(Context context) {
        this.context = context;
    }

    /**
     * Sends intent to stop recording and save
     */
    public final void sendStopRecordAndSave() {
        Intent intent = new Intent(Constants.STOP_RECORD_AND_SAVE_ACTION);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Sends intent to change file state
     */
    public final void sendFileStateChange(int choice, String fileName, boolean isRecording) {
        Intent intent = new Intent(Constants.FILE_STATE_CHANGE_ACTION);
        // Receivers read the choice code under MEDIA_CHANGE_CHOOSE_EXTRA, the file name, and
        // whether recording is under way.
        intent.putExtra(Constants.MEDIA_CHANGE_CHOOSE_EXTRA, choice);
        intent.putExtra(Constants.FILE_STATE_CHANGE_FILENAME_EXTRA, fileName);
        intent.putExtra(Constants.FILE_STATE_IS_RECORDING_EXTRA, isRecording);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
