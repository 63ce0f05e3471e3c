/*
 * Rating and feedback screen with three styled text links (report feedback, share, more apps) and
 * a five-star rating bar. The store link is built from the package name in onCreate. Each link
 * click and rating change is passed to a listener class that receives this activity. A static
 * helper opens an e-mail chooser with address, subject and body filled in.
 */
package com.quaretec.media.audiorecordsimplepro;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.widget.RatingBar;
import android.widget.TextView;

public class RateActivity extends Activity {
	RatingBar ratingBar;
	String storeUrl;
	String packageName = "";
	
	private TextView reportView;
	private TextView shareView;
	private TextView moreView;
	
	/**
	 * Opens a chooser to send an e-mail
	 */
	static void sendEmail(RateActivity activity, String address, String subject, String body) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setData(Uri.parse("mailto:"));
		intent.setType("text/plain");
		// EXTRA_EMAIL takes an array even for a single recipient.
		intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, body);
		// If no activity can handle the chooser, the exception is only printed and the user sees
		// nothing.
		try {
			activity.startActivity(Intent.createChooser(intent, "Send email..."));
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rate_activity);
		
		packageName = getApplicationContext().getPackageName();
		// The store details address with the package name appended as the id parameter;
		// package-private, so same-package listeners can read it.
		this.storeUrl = "https://play.google.com/store/apps/details?id=" + packageName;
		
		reportView = (TextView) findViewById(R.id.tv_report);
		shareView = (TextView) findViewById(R.id.app_share);
		moreView = (TextView) findViewById(R.id.app_more);
		
		// The same underline, bold and italic spans are applied across the full length of each of
		// the three link strings.
		SpannableString reportComment = new SpannableString(this.getString(R.string.common_feedback));
		reportComment.setSpan(new UnderlineSpan(), 0, reportComment.length(), 0);
		reportComment.setSpan(new StyleSpan(Typeface.BOLD), 0, reportComment.length(), 0);
		reportComment.setSpan(new StyleSpan(Typeface.ITALIC), 0, reportComment.length(), 0);
		
		SpannableString share = new SpannableString(this.getString(R.string.common_share));
		share.setSpan(new UnderlineSpan(), 0, share.length(), 0);
		share.setSpan(new StyleSpan(Typeface.BOLD), 0, share.length(), 0);
		share.setSpan(new StyleSpan(Typeface.ITALIC), 0, share.length(), 0);
		
		SpannableString moreApps = new SpannableString(this.getString(R.string.common_more_apps));
		moreApps.setSpan(new UnderlineSpan(), 0, moreApps.length(), 0);
		moreApps.setSpan(new StyleSpan(Typeface.BOLD), 0, moreApps.length(), 0);
		moreApps.setSpan(new StyleSpan(Typeface.ITALIC), 0, moreApps.length(), 0);
		
		reportView.setText(reportComment);
		shareView.setText(share);
		moreView.setText(moreApps);
		
		reportView.setOnClickListener(new ReportClickListener(this));
		shareView.setOnClickListener(new RateClickListener(this));
		moreView.setOnClickListener(new MoreAppsClickListener(this));
		
		ratingBar = (RatingBar) findViewById(R.id.rating_5_stars);
        ratingBar.setOnRatingBarChangeListener(new RateRatingListener(this));
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the search key keeps the system search from opening; other keys use the
        // default handling.
        switch (keyCode) {
	        case KeyEvent.KEYCODE_SEARCH:
	            return true;
        }
        return super.onKeyDown(keyCode, event);
	}
}
