package com.quaretec.media.audiorecordsimplepro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class RecordStateReceiver extends BroadcastReceiver {
	final TabRecorderActivity activity;

	RecordStateReceiver(TabRecorderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final synchronized void onReceive(Context context, Intent intent) {

		// Sends "is_recording" as 1 or 0 to recorder.onStateChanged. An "error_code" extra calls
		// recorder.onError() and ignores the code. "is_recording" wins when both extras are present.
		if (intent.hasExtra("is_recording")) {
			boolean isRecording = intent.getBooleanExtra(
					"is_recording", false);
			activity.recorder.onStateChanged(isRecording ? 1 : 0);
		} else if (intent.hasExtra("error_code")) {
			intent.getIntExtra("error_code", 0);
			activity.recorder.onError();
		}

	}
}
