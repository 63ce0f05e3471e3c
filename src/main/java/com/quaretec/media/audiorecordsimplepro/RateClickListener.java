/*
 * Click listener that calls RateActivity.sendEmail on its activity, passing the activity's
 * storeUrl as the last argument.
 */
package com.quaretec.media.audiorecordsimplepro;

import android.view.View;

final class RateClickListener implements android.view.View.OnClickListener {
    final RateActivity activity;

    RateClickListener(RateActivity rateactivity) {
        activity = rateactivity;
    }

    @Override
    public final void onClick(View view) {
        RateActivity.sendEmail(activity, "", "", activity.storeUrl);
    }
}
