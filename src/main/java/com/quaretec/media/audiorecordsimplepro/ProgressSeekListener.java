/*
 * Seeks playback in the recorder tab when the user starts and stops dragging the seek bar.
 */
package com.quaretec.media.audiorecordsimplepro;

import android.widget.SeekBar;

final class ProgressSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    final TabRecorderActivity activity;

    ProgressSeekListener(TabRecorderActivity tabrecorderactivity) {
        activity = tabrecorderactivity;
    }

    /**
     * Progress updates during a drag are ignored, so playback jumps only at touch start and touch
     * end, each time to the bar's current progress.
     */
    @Override
    public final void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekbar) {
        TabRecorderActivity.seekPlayback(activity, seekbar.getProgress());
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekbar) {
        TabRecorderActivity.seekPlayback(activity, seekbar.getProgress());
    }
}
