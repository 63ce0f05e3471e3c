/*
 * Edit button handler for the player tab. The selected position must index an existing entry, or
 * the list get() throws before edit is reached.
 */
package com.quaretec.media.audiorecordsimplepro;

import android.view.View;

final class PlayerEditClickListener implements android.view.View.OnClickListener {
    final TabPlayerActivity activity;

    PlayerEditClickListener(TabPlayerActivity tabplayeractivity) {
        activity = tabplayeractivity;
    }

    @Override
    public final void onClick(View view) {
        String path;
        // Passes the selected path to fileActions.edit, the same as the ACTION_UPLOAD broadcast.
        int selected = activity.adapter.getSelectedPosition();
        path = activity.adapter.getFiles().get(selected).getFile().getPath();
        activity.fileActions.edit(path);
    }
}
