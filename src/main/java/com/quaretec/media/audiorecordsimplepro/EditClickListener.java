/*
 * Click handler that passes the path from RecorderService.getCurrentFilePath() to the activity's
 * FileActions edit call, without checking the path first.
 */
package com.quaretec.media.audiorecordsimplepro;

import android.view.View;

import com.android.misoundrecorder.RecorderService;

final class EditClickListener implements View.OnClickListener {
	final TabRecorderActivity activity;

	EditClickListener(TabRecorderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String filePath = RecorderService.getCurrentFilePath();
		activity.recordingManager.edit(filePath);
	}
}
