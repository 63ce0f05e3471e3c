/*
 * Drives AboutActivity and RateActivity under Robolectric. It checks the text the screens show and
 * the intents their views and rating bars start, reading the intents back in order from each
 * activity's shadow.
 */
package com.quaretec.media.audiorecordsimplepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The About and Rate screens, started by intent.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutRateTest {
    /**
     * The details page for the app's package: the About website link and both screens' rating bars
     * must all open it.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.quaretec.media.audiorecordsimplepro";

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Each call takes the oldest started intent that has not been read yet, so the checks must
     * follow the order of the clicks.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aboutShowsAppAndOpensStorePage() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The expected strings tie this test to the app's name and version resources.
        assertEquals("Audio Recorder Pro", text(about, R.id.project_name));
        assertEquals("Version 1.0", text(about, R.id.version));
        assertEquals("Audio Recorder Pro, " + about.getString(R.string.app_copyright), text(about, R.id.copyrights_one));
        assertEquals(about.getString(R.string.app_copyright_year), text(about, R.id.copyrights_two));

        about.findViewById(R.id.app_website).performClick();
        Intent website = next(about);
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        assertEquals(STORE_PAGE, website.getDataString());
        ((RatingBar) about.findViewById(R.id.rating_5_stars)).setRating(5);
        // Setting the rating fires the change listener, which starts the same store intent as the
        // website link.
        assertEquals(STORE_PAGE, next(about).getDataString());
    }

    @Test
    public void rateScreenStartsEachIntent() {
        RateActivity rate = Robolectric.buildActivity(RateActivity.class).setup().get();
        rate.findViewById(R.id.tv_report).performClick();
        // Feedback and share both go through a chooser, so the intent under test is the one inside
        // EXTRA_INTENT.
        Intent feedback = next(rate).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, feedback.getAction());
        assertEquals("Audio Recorder Pro", feedback.getStringExtra(Intent.EXTRA_SUBJECT));

        rate.findViewById(R.id.app_share).performClick();
        Intent share = next(rate).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(STORE_PAGE, share.getStringExtra(Intent.EXTRA_TEXT));

        rate.findViewById(R.id.app_more).performClick();
        Intent more = next(rate);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // Only the prefix is pinned; the rest of the more-apps address is not checked.
        assertTrue(more.getDataString().startsWith("https://play.google.com/store/apps"));

        ((RatingBar) rate.findViewById(R.id.rating_5_stars)).setRating(4);
        // A rating of 4 still opens the store page, because the rating listener ignores the value.
        assertEquals(STORE_PAGE, next(rate).getDataString());
    }
}
