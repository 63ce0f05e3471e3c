/*
 * Dialog button listener that only dismisses TabCloudActivity's warningDialog; it ignores the
 * dialog and button arguments.
 */
package com.quaretec.media.audiorecordsimplepro;

import android.content.DialogInterface;

final class DismissCancelListener implements android.content.DialogInterface.OnClickListener
{
    final TabCloudActivity activity;

    DismissCancelListener(TabCloudActivity tabcloudactivity)
    {
        activity = tabcloudactivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        activity.warningDialog.dismiss();
    }
}
