/*
 * Receiver registered for Constants.FILE_STATE_CHANGE_ACTION. Every delivery first refreshes the
 * remaining-space label. It then reads a choice code and a recording flag from the extras and,
 * only when the flag is true, applies ACTION_SORT_BY_DATE or ACTION_UPLOAD to the activity's
 * controls; any other choice is ignored.
 */
package com.quaretec.media.audiorecordsimplepro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quaretec.media.audiorecord.utils.Constants;

final class StatusReceiver extends BroadcastReceiver {
	final TabRecorderActivity activity;

	StatusReceiver(TabRecorderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final synchronized void onReceive(Context context, Intent intent) {
		activity.updateRemainingSpace();
		if (intent != null) {
			Bundle mBundle = intent.getExtras();
			if (mBundle != null) {
				int choosed = mBundle.getInt(Constants.MEDIA_CHANGE_CHOOSE_EXTRA,
						0);
				// A missing flag reads as false, so neither branch below applies anything.
				boolean isRecording = mBundle
						.getBoolean(Constants.FILE_STATE_IS_RECORDING_EXTRA);
				if (choosed == (Constants.ACTION_SORT_BY_DATE)) {
					if (isRecording) {
						activity.applyState(Constants.ACTION_SORT_BY_DATE);
					}
				} else if (choosed == Constants.ACTION_UPLOAD) {
					if (isRecording) {
						activity.applyState(Constants.ACTION_UPLOAD);
					}
				}

			}
		}

	}
}
