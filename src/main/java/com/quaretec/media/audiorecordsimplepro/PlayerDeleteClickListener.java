package com.quaretec.media.audiorecordsimplepro;

import android.view.View;

import com.quaretec.media.audiorecord.utils.FileInfo;

final class PlayerDeleteClickListener implements android.view.View.OnClickListener {
    final TabPlayerActivity activity;

    PlayerDeleteClickListener(TabPlayerActivity tabplayeractivity) {
        activity = tabplayeractivity;
    }

    @Override
    public final void onClick(View view) {
        String s;
        // Acts on the selected row, so that position must index into getFiles().
        int i = activity.adapter.getSelectedPosition();
        s = ((FileInfo) activity.adapter.getFiles().get(i)).getFile().getPath();
        activity.clipHelper.delete(s);
    }
}
