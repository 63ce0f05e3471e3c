/*
 * Groups the recorder's file actions: formatting durations, reading the stored file list, copying
 * text, sharing, deleting, renaming and uploading. Delete, rename and upload check their input,
 * then show a dialog whose buttons are small listener classes in this package. Those listeners
 * hold this object as owner and read its package-private fields. Delete and rename refuse the file
 * RecorderService is recording, matched case-insensitively. Confirmed changes go out through
 * IntentBroadcaster, and upload keeps a running total size in SharedPreferences.
 */
package com.quaretec.media.audiorecord.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.text.ClipboardManager;
import android.widget.Button;
import android.widget.EditText;

import com.android.misoundrecorder.RecorderService;
import com.quaretec.media.audiorecord.storage.FileListHolder;
import com.quaretec.media.audiorecord.storage.PrefStore;
import com.quaretec.media.audiorecord.config.Settings;
import com.quaretec.media.audiorecordsimplepro.R;

import java.io.File;
import java.util.List;

public final class FileActions {
	/**
	 * Shared with UploadConfirmListener, which writes the new cumulative upload size through it.
	 */
	SharedPreferences.Editor prefsEditor;
	private SharedPreferences prefs;
	Context context;
	Activity activity;
	/**
	 * Latest delete confirmation; both of its button listeners dismiss whatever this field holds,
	 * so it is assigned before the dialog is shown.
	 */
	AlertDialog dialog;
	IntentBroadcaster broadcaster;
	/**
	 * Read once from RecorderService at construction; rename strips and rebuilds paths with this
	 * value, so later changes in the service are not seen here.
	 */
	String recordDir;
	
	public FileActions (Context c, Activity activity) {
		this.context = c;
		this.activity = activity;
		this.prefs = context.getSharedPreferences(Constants.SAMPLE_RATE_KEY, Context.MODE_PRIVATE);
		this.prefsEditor = prefs.edit();
		this.recordDir = RecorderService.getRecordDir();
		this.broadcaster = new IntentBroadcaster(context);
	}
	
	/**
	 * Format duration
	 * @param duration unformatted
	 * @return seconds formatted as h:mm:ss
	 */
	public static String formatDuration (int duration) {
		int mins = duration / 60;
		int horas = mins / 60;
		if (mins >= 60) {
			mins = mins % 60;
		}
		int secs = duration % 60;
		String formattedDuration = "";
		// Worked example: 3725 gives mins 62 and horas 1, then mins 2 and secs 5, so "1:02:05".
		// 125 gives "02:05" because the hour part is dropped when horas is 0.
		if (horas > 0) {
			formattedDuration = horas + ":" + String.format("%02d", mins) + ":" + String.format("%02d", secs);
		} else {
			formattedDuration = String.format("%02d", mins) + ":" + String.format("%02d", secs);
		}
		return formattedDuration;
	}
	
	/**
	 * Read the stored audio files list
	 * @param context context
	 * @return file list
	 */
	public static List<FileInfo> loadFileList(Context context) {
		// Returns null, not an empty list, when no FileListHolder is stored under these keys, so
		// callers must check for null.
		FileListHolder cfList = PrefStore.getInstance(context, Constants.SHARE_CLOUD_FILE_KEY)
				.getObject(Constants.SHARE_CLOUD_FILE_VALUE, FileListHolder.class);
		return (cfList == null) ? null : cfList.getFiles();
	}
	
	/**
	 * Copy text to clipboard manager
	 * @param text the text to copy
	 */
	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	public final void copyText(String text) {
		// Before Honeycomb only the text-based clipboard exists; newer versions get a ClipData
		// with an empty label.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
			ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(text);
		} else {
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			android.content.ClipData clip = android.content.ClipData.newPlainText("", text);
			clipboard.setPrimaryClip(clip);
		}
	}
	
	/**
	 * Show message dialog
	 * @param title title
	 * @param message content
	 */
	public final void showMessage(String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setNegativeButton(context.getString(android.R.string.ok), new CancelClickListener(this));
		builder.show().show();
	}
	
	public final void shareFile(String filePath) {
		try {
			if (filePath != null) {
				try {
					Intent share = new Intent(Intent.ACTION_SEND);
					share.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
					share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + filePath));
					share.setType("audio/mpeg");
					activity.startActivity(Intent.createChooser(share, "Share file "));
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			} else {
				showMessage(context.getString(R.string.title_warning), "No file was selected!");
			}
		} catch (Exception e) {
			showMessage(context.getResources().getString(R.string.title_warning), context.getResources().getString(R.string.title_warning_no_file_select));
			e.printStackTrace();
		}
	}
	
	public final void delete(String path) {
		boolean recordingFile = false;
		String filePathMp3 = RecorderService.getCurrentFilePath();
		if (filePathMp3 != null && path != null) {
			// If that file is being recorded, deletion is refused. If it is the finished current
			// file, it is flagged so the confirm step clears the service's path.
			if (filePathMp3.equalsIgnoreCase(path)) {
				if (RecorderService.isRecording()) {
					String message = context.getResources().getString(R.string.delete_warning_recording);
					showMessage(context.getString(R.string.title_warning), message);
					return;
				}
				recordingFile = true;
			}
		}
		try {
			String title = context.getResources().getString(R.string.delete_file_title);
			String message = context.getResources().getString(R.string.delete_file_message);
			if (path != null) {
				dialog = new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(message)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setPositiveButton(context.getResources().getString(android.R.string.yes), 
						new DeleteConfirmListener(this, path, recordingFile))
				.setNegativeButton(context.getResources().getString(android.R.string.no), 
						new DeleteCancelListener(this)).create();
				dialog.show();
			} else {
				showMessage(title, context.getResources().getString(R.string.delete_file_no_file));
			}
		} catch (Exception e) {
			// Resource or dialog errors are only printed; the user sees nothing.
			e.printStackTrace();
		}
	}
	
	@SuppressLint("InlinedApi")
	public final void edit(String path) {
		boolean recordingFile = false;
		try {
			String filePathMp3 = RecorderService.getCurrentFilePath();
			if (filePathMp3 != null && path != null) {
				// Same check as in delete. A finished current file sets recordingFile, so after
				// the rename the new path is passed back to RecorderService.
				if (filePathMp3.equalsIgnoreCase(path)) {
					if (RecorderService.isRecording()) {
						String message = context.getResources().getString(R.string.rename_warning_recording);
						showMessage(context.getString(R.string.title_warning), message);
						return;
					} else {
						recordingFile = true;
					}
				}
			}
			if (path != null) {
				// A local Dialog, not the dialog field; its listeners get it directly, so the
				// field used by delete is untouched.
				Dialog dialog = new Dialog(context);
				dialog.setContentView(R.layout.dialog_rename_file);
				dialog.setTitle(context.getResources().getString(R.string.rename_file_title));
				Button bt_ok = (Button) dialog.findViewById(R.id.btn_ok);
				Button bt_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
				bt_ok.setText(android.R.string.ok);
				bt_cancel.setText(android.R.string.cancel);
				final EditText edt_file_name = (EditText) dialog.findViewById(R.id.edt_file_name);
				// Worked example: with recordDir "/sdcard/Rec/" and path "/sdcard/Rec/take.1.mp3",
				// oldName is "take.1.mp3". Splitting at the first dot gives ext ".1.mp3" and
				// onlyName "take", and only "take" is editable.
				String oldName = path.replaceFirst(recordDir, "");
				String ext = oldName.substring(oldName.indexOf("."));
				String onlyName = oldName.substring(0, oldName.indexOf("."));
				edt_file_name.setText(onlyName);
				bt_ok.setOnClickListener(new RenameConfirmListener(this, oldName, edt_file_name, ext, recordingFile, dialog));
				bt_cancel.setOnClickListener(new DialogDismissListener(this, dialog));
				dialog.show();
			} else {
				showMessage(context.getString(R.string.title_warning), context.getString(R.string.title_warning_no_file_select));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public final void upload(File file, long totalSize) {
		String fileName = "";
		Uri uri = null;
		
		// A missing file leaves uri null, and its length reads as 0. The size checks still run
		// before the existence test below rejects the file.
		if (file.exists()) {
			uri = Uri.fromFile(file);
		}
		// Sizes are in KiB (bytes divided by 1024, truncated), and totalSize must use the same
		// unit. Example: a 2,560,000-byte file is 2500, and with totalSize 498000 the sum 500500
		// exceeds 500186.
		long sizeFileToUpload = file.length() / 1024;
		long newTotalSize = totalSize + sizeFileToUpload;

		// If user is using free Account
		if (Settings.enabled) {
			if (newTotalSize > 500186) {
				showMessage(context.getResources().getString(R.string.upload_file_title), context.getResources().getString(R.string.upload_overload_free));
				return;
			}
		} else {
			// If user is using PRO Account
			if (newTotalSize > 1048576) {
				showMessage(context.getResources().getString(R.string.upload_file_title), context.getResources().getString(R.string.upload_overload));
				return;
			}
		}

		// If the file is too big for a free account
		if (Settings.enabled) {
			// Applies only when Settings.enabled is true. It comes after the cumulative check, so
			// a file failing both gets the cumulative message.
			if (sizeFileToUpload > 5386) {
				showMessage(context.getResources().getString(R.string.upload_file_title), context.getResources().getString(R.string.upload_file_alert_free));
				return;
			}
		}
		
		if (file != null) {
			if (file.exists() && sizeFileToUpload < 100861) {
				fileName = file.getName();
				String title = context.getResources().getString(R.string.upload_file_title);
				String message = context.getResources().getString(R.string.upload_file_answer) + fileName + "?";
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle(title);
				builder.setMessage(message);

				builder.setNegativeButton(context.getString(android.R.string.cancel), new DismissClickListener(this));
				// OK is the neutral button; its listener receives the already summed total and
				// stores it only when the user confirms.
				builder.setNeutralButton(context.getString(android.R.string.ok), new UploadConfirmListener(this, uri, newTotalSize));
				builder.show().show();
			} else {
				showMessage(context.getResources().getString(R.string.upload_file_title), context.getResources().getString(R.string.upload_file_alert));
			}
		} else {
			showMessage(context.getResources().getString(R.string.upload_file_title), context.getResources().getString(R.string.upload_file_alert));
		}
	}
}
