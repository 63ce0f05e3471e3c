/*
 * Dialog button listener that closes TabCloudActivity's deleteDialog without touching any file,
 * unlike DeleteConfirmListener, which dismisses it after deleting.
 */
package com.quaretec.media.audiorecordsimplepro;

import android.content.DialogInterface;

final class DismissDialogListener implements android.content.DialogInterface.OnClickListener {
    final TabCloudActivity activity;

    DismissDialogListener(TabCloudActivity tabcloudactivity) {
        activity = tabcloudactivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.deleteDialog.dismiss();
    }
}
