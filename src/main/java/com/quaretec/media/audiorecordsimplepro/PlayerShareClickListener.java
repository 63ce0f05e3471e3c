package com.quaretec.media.audiorecordsimplepro;

import android.view.View;

final class PlayerShareClickListener implements android.view.View.OnClickListener {
    final TabPlayerActivity activity;

    PlayerShareClickListener(TabPlayerActivity tabplayeractivity) {
        activity = tabplayeractivity;
    }

    @Override
    public final void onClick(View view) {
        String path;
        // The share button maps to shareFile with the selected path, the same as ACTION_COPY_LINK.
        int selected = activity.adapter.getSelectedPosition();
        path = activity.adapter.getFiles().get(selected).getFile().getPath();
        activity.fileActions.shareFile(path);
    }
}
