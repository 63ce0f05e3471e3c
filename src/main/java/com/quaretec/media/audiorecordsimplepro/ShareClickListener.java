/*
 * Click handler that passes the path from RecorderService.getCurrentFilePath() to the activity's
 * FileActions shareFile call, without checking the path first.
 */
package com.quaretec.media.audiorecordsimplepro;

import android.view.View;

import com.android.misoundrecorder.RecorderService;

final class ShareClickListener implements View.OnClickListener {
	final TabRecorderActivity activity;

	ShareClickListener(TabRecorderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String file = RecorderService.getCurrentFilePath();
		activity.recordingManager.shareFile(file);
	}

}
