/*
 * Handles the rename dialog's OK button by joining the typed name with the original extension and
 * renaming the file inside the record directory. If the target already exists, a warning appears
 * and the dialog stays open so another name can be typed. After either a failed or a successful
 * rename, the dialog closes. On success, RecorderService's current path follows the file if it was
 * the last recording, and a file-state broadcast carries the new full path.
 */
package com.quaretec.media.audiorecord.utils;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.android.misoundrecorder.RecorderService;
import com.quaretec.media.audiorecordsimplepro.R;

import java.io.File;

final class RenameConfirmListener implements View.OnClickListener {

	final FileActions owner;
	private final Dialog dialog;
	private final String oldName;
	private final EditText nameInput;
	private final String extension;
	private final boolean wasRecording;

    RenameConfirmListener(FileActions owner, String oldName, EditText nameInput,
    	String extension, boolean wasRecording, Dialog dialog) {
    	this.owner = owner;
    	this.oldName = oldName;
    	this.nameInput = nameInput;
    	this.extension = extension;
    	this.wasRecording = wasRecording;
    	this.dialog = dialog;
    }
    
	public final void onClick(View v) {
		String newFileName = this.nameInput.getText().toString() + this.extension;
		String path = owner.recordDir + newFileName;

		File f = new File(path);

		// Typing the unchanged name also lands here, since the old file itself exists.
		if (f.exists()) {
			String title = owner.context.getString(R.string.title_warning);
			String message = owner.context.getString(R.string.title_warning_file_exist);
			owner.showMessage(title, message);
		} else {
			// File to be renamed
			File file = new File(owner.recordDir, this.oldName);
			// Directory holding the file
			File dir = new File(owner.recordDir);
			// Rename file within the same directory
			boolean fileRenamed = file.renameTo(new File(dir, newFileName));
			// If file was not renamed
			if (!fileRenamed) {
				String title = owner.context.getString(R.string.title_warning);
				String message = owner.context.getString(R.string.title_warning_file_not_rename);
				owner.showMessage(title, message);					
			} else {
				// Assign new path to current recording
				if (this.wasRecording) {
					RecorderService.setCurrentFilePath(path);
				}
				owner.broadcaster.sendFileStateChange(Constants.ACTION_UPLOAD, path, this.wasRecording);
			}
			this.dialog.dismiss();
		}
	}
}
