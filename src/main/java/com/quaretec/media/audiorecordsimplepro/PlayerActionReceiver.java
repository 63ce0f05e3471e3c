package com.quaretec.media.audiorecordsimplepro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quaretec.media.audiorecord.utils.Constants;
import com.quaretec.media.audiorecord.utils.FileInfo;

import java.io.File;

final class PlayerActionReceiver extends BroadcastReceiver {
    final TabPlayerActivity activity;

    PlayerActionReceiver(TabPlayerActivity tabplayeractivity) {
        activity = tabplayeractivity;
    }

    @Override
    public final synchronized void onReceive(Context context, Intent intent) {
        String s = null;
        // The intent must carry extras. Each list action reads the adapter's selected position,
        // which must index into getFiles().
        int i = intent.getExtras().getInt(Constants.DIALOG_CHOOSE_MENU_ACTION);
        // ACTION_SORT_BY_DATE maps to delete of the selected path.
        if (i == Constants.ACTION_SORT_BY_DATE) {
            int j = activity.adapter.getSelectedPosition();
            s = ((FileInfo) activity.adapter.getFiles().get(j)).getFile().getPath();
            activity.clipHelper.delete(s);
        } else if (i == Constants.ACTION_UPLOAD) {
            int k = activity.adapter.getSelectedPosition();
            s = ((FileInfo) activity.adapter.getFiles().get(k)).getFile().getPath();
            activity.clipHelper.edit(s);
        } else if (i == Constants.ACTION_COPY_LINK) {
            int l = activity.adapter.getSelectedPosition();
            s = ((FileInfo) activity.adapter.getFiles().get(l)).getFile().getPath();
            activity.clipHelper.shareFile(s);
        } else if (i == Constants.ACTION_SEND) {
            // Upload passes the File and savedPosition instead of a path string.
            File file = ((FileInfo) activity.adapter.getFiles().get(
                    activity.adapter.getSelectedPosition())).getFile();
            activity.clipHelper.upload(file, activity.savedPosition);
        } else if (i == Constants.ACTION_SEND) {
            int i1 = activity.adapter.getSelectedPosition();
            s = ((FileInfo) activity.adapter.getFiles().get(i1)).getFile().getPath();
            activity.clipHelper.shareFile(s);
        } else if (i == Constants.ACTION_SORT_BY_NAME) {
            activity.playMedia();
        }
    }
}
