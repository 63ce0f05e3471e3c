package com.quaretec.media.audiorecordsimplepro;

/**
 * Wraps updatePlaybackProgress() as a Runnable and holds no state besides the activity.
 */
final class RecorderRefreshRunnable implements Runnable {
    final TabRecorderActivity activity;

    RecorderRefreshRunnable(TabRecorderActivity tabrecorderactivity) {
        activity = tabrecorderactivity;
    }

    @Override
    public final void run() {
        activity.updatePlaybackProgress();
    }
}
