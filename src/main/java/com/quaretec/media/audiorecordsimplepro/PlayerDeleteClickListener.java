/*
 * Delete button handler for the player tab. It takes the path of the adapter's selected recording
 * and passes it to fileActions.delete, as the ACTION_SORT_BY_DATE broadcast does.
 */
package com.quaretec.media.audiorecordsimplepro;

import android.view.View;

final class PlayerDeleteClickListener implements android.view.View.OnClickListener {
    final TabPlayerActivity activity;

    PlayerDeleteClickListener(TabPlayerActivity tabplayeractivity) {
        activity = tabplayeractivity;
    }

    @Override
    public final void onClick(View view) {
        String path;
        int selected = activity.adapter.getSelectedPosition();
        path = activity.adapter.getFiles().get(selected).getFile().getPath();
        activity.fileActions.delete(path);
    }
}
