/*
 * Turns a choice in a dialog into a menu action on the adapter: indexes 0 to 4 map to sort by
 * name, sort by date, upload, copy link and send, and RecordingListAdapter.sendMenuAction receives
 * each one.
 */
package com.quaretec.media.audiorecord.adapter;

import android.content.DialogInterface;

import com.quaretec.media.audiorecord.utils.Constants;

final class DialogChoiceListener implements DialogInterface.OnClickListener {
    final RecordingListAdapter adapter;

    DialogChoiceListener(RecordingListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any index above 4 or below 0 falls through and sends nothing.
        if (which == 0) {
            adapter.sendMenuAction(Constants.ACTION_SORT_BY_NAME);
        } else if (which == 1) {
            adapter.sendMenuAction(Constants.ACTION_SORT_BY_DATE);
        } else if (which == 2) {
            adapter.sendMenuAction(Constants.ACTION_UPLOAD);
        } else if (which == 3) {
            adapter.sendMenuAction(Constants.ACTION_COPY_LINK);
        } else if (which == 4) {
            adapter.sendMenuAction(Constants.ACTION_SEND);
        }
    }
}
