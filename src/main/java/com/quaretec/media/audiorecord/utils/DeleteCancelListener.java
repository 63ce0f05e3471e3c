/*
 * No-button handler of the delete confirmation; it dismisses the dialog held in the owner's dialog
 * field, not the clicked one.
 */
package com.quaretec.media.audiorecord.utils;

import android.content.DialogInterface;

final class DeleteCancelListener implements DialogInterface.OnClickListener {
	final FileActions owner;
	DeleteCancelListener(FileActions owner) {
		this.owner = owner;
	}
	public final void onClick(DialogInterface dialog, int whichButton) {
		owner.dialog.dismiss();
	}
}
