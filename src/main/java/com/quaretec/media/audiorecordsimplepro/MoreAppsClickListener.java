/*
 * Sends a tap on the Rate screen's more-apps view to the Play Store app listing through an
 * ACTION_VIEW intent, leaving the system to choose the handler.
 */
package com.quaretec.media.audiorecordsimplepro;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class MoreAppsClickListener implements android.view.View.OnClickListener {
    final RateActivity activity;

    MoreAppsClickListener(RateActivity rateactivity) {
        activity = rateactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps")));
    }
}
