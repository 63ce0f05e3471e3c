package com.android.misoundrecorder;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.quaretec.media.audiorecord.utils.Constants;
import com.quaretec.media.audiorecordsimplepro.R;

/**
 * The recorder's settings, kept in the preferences named Constants.SAMPLE_RATE_KEY, and the
 * getters the recorder reads them with.
 */
@SuppressWarnings("deprecation")
public class SoundRecorderPreferenceActivity extends PreferenceActivity {
	private static final String KEY_FORMAT = "record_format";
	private static final String KEY_MODE = "recording_mode";
	private static final String KEY_ALERT = "storage_full_alert";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getPreferenceManager().setSharedPreferencesName(Constants.SAMPLE_RATE_KEY);
		addPreferencesFromResource(R.xml.preferences);
	}

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(Constants.SAMPLE_RATE_KEY, Context.MODE_PRIVATE);
	}

	/**
	 * The sample rate in Hz, one of getSampleRates(); the highest when none was stored.
	 */
	public static int getSampleRate(Context context) {
		return preferences(context).getInt(Constants.SAMPLE_RATE_VALUE_EXTRA,
				Constants.SAMPLE_RATES[Constants.SAMPLE_RATES.length - 1]);
	}

	/**
	 * The sample rates offered.
	 */
	public static int[] getSampleRates() {
		return Constants.SAMPLE_RATES;
	}

	/**
	 * The format setting: "mp3" or "ogg".
	 */
	public static String getFormat(Context context) {
		return preferences(context).getString(KEY_FORMAT, "mp3");
	}

	/**
	 * The recording mode setting: a MediaRecorder audio source number, as text.
	 */
	public static String getRecordingModeText(Context context) {
		return preferences(context).getString(KEY_MODE, "1");
	}

	public static int getRecordingMode(Context context) {
		return Integer.parseInt(getRecordingModeText(context));
	}

	public static boolean isOggFormat(Context context) {
		return "ogg".equals(getFormat(context));
	}

	/**
	 * Whether an alert sound plays when the storage is full.
	 */
	public static boolean isStorageFullAlertOn(Context context) {
		return preferences(context).getBoolean(KEY_ALERT, true);
	}
}
