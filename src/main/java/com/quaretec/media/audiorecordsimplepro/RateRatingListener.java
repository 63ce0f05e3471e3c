/*
 * Any rating change on the Rate screen opens the page at the activity's storeUrl, whatever the
 * value and whether or not the user made the change.
 */
package com.quaretec.media.audiorecordsimplepro;

import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;

final class RateRatingListener implements android.widget.RatingBar.OnRatingBarChangeListener {
    final RateActivity activity;

    RateRatingListener(RateActivity rateactivity) {
        activity = rateactivity;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingbar, float rating, boolean fromUser) {
        // Rating is done on the store page of this app.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.storeUrl)));
    }
}
