package com.quaretec.media.audiorecordsimplepro;

import android.widget.RatingBar;

final class AboutRatingListener implements android.widget.RatingBar.OnRatingBarChangeListener {
    final AboutActivity activity;

    AboutRatingListener(AboutActivity aboutactivity) {
        activity = aboutactivity;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingbar, float rating, boolean fromUser) {
        // Rating is done on the store page, the same one the website link opens.
        new AboutWebsiteClickListener(activity).onClick(ratingbar);
    }
}
