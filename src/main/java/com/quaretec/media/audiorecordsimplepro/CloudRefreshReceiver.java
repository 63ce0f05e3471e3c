/*
 * Reloads the cloud file list when a broadcast arrives and refreshes the list view.
 */
package com.quaretec.media.audiorecordsimplepro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class CloudRefreshReceiver extends BroadcastReceiver {
    final TabCloudActivity activity;

    CloudRefreshReceiver(TabCloudActivity tabcloudactivity) {
        activity = tabcloudactivity;
    }

    @Override
    public final synchronized void onReceive(Context context, Intent intent) {
        activity.adapter.reloadFiles();
        activity.adapter.notifyDataSetChanged();
        // Buttons are only enabled here, never disabled, so an empty list leaves them as they
        // were; DeleteConfirmListener disables them after removing the last entry.
        if (activity.adapter.getFiles().size() > 0) {
            activity.deleteButton.setEnabled(true);
            activity.sendButton.setEnabled(true);
            activity.copyButton.setEnabled(true);
        }
    }
}
