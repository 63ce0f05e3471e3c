/*
 * Cancel-button handler of the upload confirmation; it dismisses whichever dialog delivered the
 * click.
 */
package com.quaretec.media.audiorecord.utils;

import android.content.DialogInterface;

final class DismissClickListener implements android.content.DialogInterface.OnClickListener {
	final FileActions owner;
	
	DismissClickListener(FileActions owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface v, int which) {
		v.dismiss();
	}
}
