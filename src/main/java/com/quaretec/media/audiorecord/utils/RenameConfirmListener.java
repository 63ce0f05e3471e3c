package com.quaretec.media.audiorecord.utils;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.android.misoundrecorder.RecorderService;
import com.quaretec.media.audiorecordsimplepro.R;

import java.io.File;

/**
 * Handles OK in the rename dialog. The typed text gets the original extension, so "memo" with
 * ".mp3" becomes "memo.mp3" in the record directory.
 */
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
		boolean fileRenamed = false;
		String oldFileName = this.oldName;
		String new_nameFile = "";
		String newNameFile = this.nameInput.getText().toString();
		new_nameFile = newNameFile + this.extension;
		String path = owner.recordDir + new_nameFile;

		File f = new File(owner.recordDir + new_nameFile);

		// An existing target only shows a warning and leaves the rename dialog open, so the user
		// can pick another name.
		if (f.exists()) {
			String title = owner.context.getString(R.string.title_warning);
			String message = owner.context.getString(R.string.title_warning_file_exist);
			owner.showMessage(title, message);
		} else {
			final String DIR = owner.recordDir;
			// File to be renamed
			File file = new File(DIR, oldFileName);
			// Directory holding the file
			File dir = new File(DIR);
			// Rename file within the same directory
			fileRenamed = file.renameTo(new File(dir, new_nameFile));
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
				owner.recordStore.sendFileStateChange(Constants.ACTION_UPLOAD, path, this.wasRecording);
			}
			// The dialog closes after a failed rename as well as a successful one.
			this.dialog.dismiss();
		}
	}
}
