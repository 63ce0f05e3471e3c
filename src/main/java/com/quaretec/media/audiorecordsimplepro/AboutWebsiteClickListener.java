/*
 * Opens the Play Store details page for the About screen's package through an ACTION_VIEW intent;
 * AboutRatingListener reuses this listener, so a rating also lands on this page.
 */
package com.quaretec.media.audiorecordsimplepro;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class AboutWebsiteClickListener implements android.view.View.OnClickListener {
    final AboutActivity activity;

    AboutWebsiteClickListener(AboutActivity aboutactivity) {
        activity = aboutactivity;
    }

    @Override
    public final void onClick(View view) {
        // Opens the store page of this app's own package.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)));
    }
}
