package com.quaretec.media.audiorecordsimplepro;

import android.view.View;

import com.quaretec.media.audiorecord.utils.FileInfo;

final class PlayerEditClickListener implements android.view.View.OnClickListener {
    final TabPlayerActivity activity;

    PlayerEditClickListener(TabPlayerActivity tabplayeractivity) {
        activity = tabplayeractivity;
    }

    @Override
    public final void onClick(View view) {
        String s;
        // Passes the selected path to clipHelper.edit, the same as the ACTION_UPLOAD broadcast.
        int i = activity.adapter.getSelectedPosition();
        s = ((FileInfo) activity.adapter.getFiles().get(i)).getFile().getPath();
        activity.clipHelper.edit(s);
    }
}
