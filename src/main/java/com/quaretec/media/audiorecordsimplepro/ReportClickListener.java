package com.quaretec.media.audiorecordsimplepro;

import android.view.View;

final class ReportClickListener implements android.view.View.OnClickListener {
    final RateActivity activity;

    ReportClickListener(RateActivity rateactivity) {
        activity = rateactivity;
    }

    @Override
    public final void onClick(View view) {
        // The feedback e-mail names the app in its subject; the address is left to the user.
        RateActivity.sendEmail(activity, "", activity.getString(R.string.app_name), "");
    }
}
