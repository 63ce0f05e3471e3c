/*
 * Upload button handler for the player tab. It sends the selected recording's File with
 * activity.savedPosition to fileActions.upload, matching the first ACTION_SEND branch in
 * PlayerActionReceiver.
 */
package com.quaretec.media.audiorecordsimplepro;

import android.view.View;

import java.io.File;

final class PlayerUploadClickListener implements android.view.View.OnClickListener {
    final TabPlayerActivity activity;

    PlayerUploadClickListener(TabPlayerActivity tabplayeractivity) {
        activity = tabplayeractivity;
    }

    @Override
    public final void onClick(View view) {
        File file;
        file = activity.adapter.getFiles().get(activity.adapter.getSelectedPosition())
                .getFile();
        activity.fileActions.upload(file, activity.savedPosition);
    }
}
