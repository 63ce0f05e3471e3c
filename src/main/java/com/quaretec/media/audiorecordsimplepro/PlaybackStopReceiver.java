/*
 * Receiver registered in TabRecorderActivity.onCreate for Constants.TAB_CHANGE_ACTION. When a
 * player exists, it stops and releases it, clears the activity's reference, restores the play
 * icon, disables stop and resets the seek bar; with no player it does nothing.
 */
package com.quaretec.media.audiorecordsimplepro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PlaybackStopReceiver extends BroadcastReceiver {
	final TabRecorderActivity activity;

	PlaybackStopReceiver(TabRecorderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final synchronized void onReceive(Context context, Intent intent) {
		// stop play
		if (activity.mediaPlayer != null) {
			activity.mediaPlayer.stop();
			activity.mediaPlayer.release();
			activity.mediaPlayer = null;
			activity.playButton.setBackgroundResource(R.drawable.btn_play_seclector);
			activity.stopButton.setEnabled(false);
			activity.progressBar.setProgress(0);

		}
	}
}
