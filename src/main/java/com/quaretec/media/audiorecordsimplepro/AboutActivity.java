package com.quaretec.media.audiorecordsimplepro;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RatingBar;
import android.widget.TextView;

public class AboutActivity extends Activity {
	RatingBar ratingBar;
	/**
	 * Filled in onCreate from the application context; package-private, so same-package classes
	 * such as the listeners can read it.
	 */
	String packageName = "";
	
	private TextView projectNameView;
	private TextView versionView;
	
	
	/**
	 * Get the app version name
	 * 
	 * @return App version name
	 */
	private static String getAppVersion(Context context) {
		// Stays empty when the lookup throws, so the version line then shows the label followed by
		// a space and nothing else.
		String result = "";
		try {
			result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("log", e.getMessage());
		}
		return result;
	}

	protected void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		packageName = getApplicationContext().getPackageName();
		projectNameView = ((TextView) findViewById(R.id.project_name));
		projectNameView.setText(getResources().getString(R.string.app_name));
		versionView = ((TextView) findViewById(R.id.version));
		versionView.setText(getResources().getString(R.string.app_version) + " " + getAppVersion(this));
		
		TextView tv = (TextView) findViewById(R.id.app_website);
		String f = getString(R.string.about_new_app);
		SpannableString text_to_underline = new SpannableString(f);
		// Underline, bold and italic spans all cover the whole string, so the entire text is
		// styled as a link.
		text_to_underline.setSpan(new UnderlineSpan(), 0, text_to_underline.length(), 0);
		text_to_underline.setSpan(new StyleSpan(Typeface.BOLD), 0, text_to_underline.length(), 0);
		text_to_underline.setSpan(new StyleSpan(Typeface.ITALIC), 0, text_to_underline.length(), 0);
		tv.setText(text_to_underline);
		tv.setOnClickListener(new AboutWebsiteClickListener(this));
		
		((TextView) findViewById(R.id.copyrights_one)).setText(
				getResources().getString(R.string.app_name)
				+ ", " 
				+ getResources().getString(R.string.app_copyright));

		((TextView) findViewById(R.id.copyrights_two)).setText(
				getResources().getString(R.string.app_copyright_year)
				);
		
		
		ratingBar = (RatingBar) findViewById(R.id.rating_5_stars);
		ratingBar.setOnRatingBarChangeListener(new AboutRatingListener(this));
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the search key so the system search does not open; every other
        // key goes to the default handling.
        switch (keyCode) {
	        case KeyEvent.KEYCODE_SEARCH:
	            return true;
        }
        return super.onKeyDown(keyCode, event);
	}
}
