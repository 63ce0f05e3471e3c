package com.quaretec.media.audiorecordsimplepro;

import android.view.View;

import com.quaretec.media.audiorecord.utils.FileInfo;

final class PlayerShareClickListener implements android.view.View.OnClickListener {
    final TabPlayerActivity activity;

    PlayerShareClickListener(TabPlayerActivity tabplayeractivity) {
        activity = tabplayeractivity;
    }

    @Override
    public final void onClick(View view) {
        String s;
        // The share button maps to shareFile with the selected path, the same as ACTION_COPY_LINK.
        int i = activity.adapter.getSelectedPosition();
        s = ((FileInfo) activity.adapter.getFiles().get(i)).getFile().getPath();
        activity.clipHelper.shareFile(s);
    }
}
