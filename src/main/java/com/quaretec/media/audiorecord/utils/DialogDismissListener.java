/*
 * Cancel-button handler of the rename dialog; it closes the Dialog given at construction rather
 * than one read from the owner.
 */
package com.quaretec.media.audiorecord.utils;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
	final FileActions owner;
	private final Dialog dialog;
	
	DialogDismissListener(FileActions owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	public void onClick(View v) {
		dialog.dismiss();
	}
		
}
