/*
 * Dispatches an action code from a broadcast's extras to a TabCloudActivity operation: one value
 * deletes, one copies a name to the clipboard, and one sends.
 */
package com.quaretec.media.audiorecordsimplepro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quaretec.media.audiorecord.utils.Constants;

final class CloudActionReceiver extends BroadcastReceiver {
    final TabCloudActivity activity;

    CloudActionReceiver(TabCloudActivity tabcloudactivity) {
        activity = tabcloudactivity;
    }

    @Override
    public final synchronized void onReceive(Context context, Intent intent) {
        // The intent must carry extras, since getExtras() returns null when it has none. Codes
        // that match none of the three constants are ignored.
        int action = intent.getExtras().getInt(Constants.DIALOG_CHOOSE_MENU_ACTION);
        if (action == Constants.ACTION_SORT_BY_DATE) {
            activity.delete(null);
        } else if (action == Constants.ACTION_FAVORITE) {
            TabCloudActivity.copyNameToClipboard(activity);
        } else if (action == Constants.ACTION_SEND) {
            activity.send(null);
        }
    }
}
