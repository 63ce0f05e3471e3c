/*
 * OK handler of the upload confirmation: it hands the file URI to CloudUploader, saves the new
 * cumulative size under TOTAL_SIZE_VALUE_EXTRA with a synchronous commit, then closes the dialog.
 */
package com.quaretec.media.audiorecord.utils;

import android.content.DialogInterface;
import android.net.Uri;

final class UploadConfirmListener implements DialogInterface.OnClickListener {
	final FileActions owner;
	private final Uri uri;
	private final long size;
	
	UploadConfirmListener(FileActions owner, Uri uri, long size) {
		this.owner = owner;
		this.uri = uri;
		this.size = size;
	}
	public final void onClick(DialogInterface v, int which) {
		new CloudUploader(owner.context, owner.activity).execute((Object[]) new Uri[] { this.uri });
		owner.prefsEditor.putLong(Constants.TOTAL_SIZE_VALUE_EXTRA, this.size);
		owner.prefsEditor.commit();
		v.dismiss();
	}
}
