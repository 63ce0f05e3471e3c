/*
 * OK-button handler for FileActions message dialogs; it cancels the dialog it was clicked in,
 * whatever the button.
 */
package com.quaretec.media.audiorecord.utils;

import android.content.DialogInterface;

final class CancelClickListener implements android.content.DialogInterface.OnClickListener {
	final FileActions owner;
	CancelClickListener(FileActions owner) {
		this.owner = owner;
	}
	public final void onClick(DialogInterface v, int which) {
		v.cancel();
	}
}
