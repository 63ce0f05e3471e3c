/*
 * Click handler that wraps the path from RecorderService.getCurrentFilePath() in a File and passes
 * it, with the activity's stored fileSize, to the FileActions upload call.
 */
package com.quaretec.media.audiorecordsimplepro;

import android.view.View;

import com.android.misoundrecorder.RecorderService;

import java.io.File;

final class UploadClickListener implements View.OnClickListener {
	final TabRecorderActivity activity;

	UploadClickListener(TabRecorderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String filePath = RecorderService.getCurrentFilePath();
		File file = new File(filePath);
		activity.recordingManager.upload(file, activity.fileSize);

	}
}
