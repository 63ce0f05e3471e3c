/*
 * Runs when playback finishes: it resets the seek bar, drops the activity's player reference,
 * switches the controls to the ACTION_DELETE layout and sets the shared playState back to
 * ACTION_RENAME, so the next play tap builds a new player.
 */
package com.quaretec.media.audiorecordsimplepro;

import android.media.MediaPlayer;

import com.quaretec.media.audiorecord.utils.Constants;

final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	final TabRecorderActivity activity;

	PlaybackCompletionListener(TabRecorderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCompletion(MediaPlayer mp) {
		if (activity.mediaPlayer != null) {
			activity.progressBar.setProgress(0);
			activity.mediaPlayer = null;
		}
		activity.applyState(Constants.ACTION_DELETE);
		TabRecorderActivity.playState = Constants.ACTION_RENAME;

	}
}
