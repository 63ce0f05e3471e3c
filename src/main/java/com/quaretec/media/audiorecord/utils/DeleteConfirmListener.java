/*
 * Yes-button handler of the delete confirmation built by FileActions.delete. It removes the file,
 * and only on success clears RecorderService's current path (for the last recording file) and
 * broadcasts the change.
 */
package com.quaretec.media.audiorecord.utils;

import android.content.DialogInterface;

import com.android.misoundrecorder.RecorderService;

import java.io.File;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final FileActions owner;
	private final String path;
	private final boolean recordingFile;
	DeleteConfirmListener (FileActions owner, String path, boolean recordingFile) {
		this.owner = owner;
		this.path = path;
		this.recordingFile = recordingFile;
	}
	public final void onClick(DialogInterface dialog, int whichButton) {
		boolean deleted = new File(path).delete();
		if (deleted) {
			if (this.recordingFile) {
				RecorderService.setCurrentFilePath("");
			}
			owner.broadcaster.sendFileStateChange(Constants.ACTION_SORT_BY_DATE, this.path, this.recordingFile);
		}
		// Runs whether or not the delete succeeded, so a failed delete closes the dialog with no
		// message.
		owner.dialog.dismiss();
	}
}
