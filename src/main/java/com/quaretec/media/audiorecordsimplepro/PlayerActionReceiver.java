/*
 * Maps an action code from a broadcast's extras to an operation on the player tab's selected
 * recording: delete, edit, share, upload or playback. Every branch except playback looks up the
 * file at the adapter's selected position. So when such an action arrives, the adapter must hold
 * an entry at that position, or the list get() throws.
 */
package com.quaretec.media.audiorecordsimplepro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quaretec.media.audiorecord.utils.Constants;

import java.io.File;

final class PlayerActionReceiver extends BroadcastReceiver {
    final TabPlayerActivity activity;

    PlayerActionReceiver(TabPlayerActivity tabplayeractivity) {
        activity = tabplayeractivity;
    }

    @Override
    public final synchronized void onReceive(Context context, Intent intent) {
        String path = null;
        // The intent must carry extras. A code that matches no branch does nothing.
        int action = intent.getExtras().getInt(Constants.DIALOG_CHOOSE_MENU_ACTION);
        if (action == Constants.ACTION_SORT_BY_DATE) {
            int selected = activity.adapter.getSelectedPosition();
            path = activity.adapter.getFiles().get(selected).getFile().getPath();
            activity.fileActions.delete(path);
        } else if (action == Constants.ACTION_UPLOAD) {
            int selected = activity.adapter.getSelectedPosition();
            path = activity.adapter.getFiles().get(selected).getFile().getPath();
            activity.fileActions.edit(path);
        } else if (action == Constants.ACTION_COPY_LINK) {
            int selected = activity.adapter.getSelectedPosition();
            path = activity.adapter.getFiles().get(selected).getFile().getPath();
            activity.fileActions.shareFile(path);
        } else if (action == Constants.ACTION_SEND) {
            File file = activity.adapter.getFiles().get(
                    activity.adapter.getSelectedPosition()).getFile();
            // Upload passes the File object along with activity.savedPosition, while the delete,
            // edit and share branches pass only the path string.
            activity.fileActions.upload(file, activity.savedPosition);
        } else if (action == Constants.ACTION_SEND) {
            int selected = activity.adapter.getSelectedPosition();
            path = activity.adapter.getFiles().get(selected).getFile().getPath();
            activity.fileActions.shareFile(path);
        } else if (action == Constants.ACTION_SORT_BY_NAME) {
            // This branch reads no selection from the adapter before calling playMedia.
            activity.playMedia();
        }
    }
}
