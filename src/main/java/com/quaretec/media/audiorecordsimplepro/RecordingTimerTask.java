package com.quaretec.media.audiorecordsimplepro;

/**
 * Updates the on-screen timer once a second while recording.
 */
final class RecordingTimerTask implements Runnable {
    final TabRecorderActivity activity;

    RecordingTimerTask(TabRecorderActivity tabrecorderactivity) {
        activity = tabrecorderactivity;
    }

    @Override
    public final void run() {
        // 0xe10 is 3600, so 3725 elapsed seconds format as 1, 2 and 5.
        long l = activity.recorder.getElapsedSeconds();
        // hours, minutes, seconds of the elapsed time
        String s = String.format(activity.timerFormat, new Object[] { Long.valueOf(l / 0xe10L), Long.valueOf((l / 60L) % 60L), Long.valueOf(l % 60L) });
        activity.timerText.setText(s);
        // Reposts itself each second and stops once handleStorageFull returns true.
        if (!activity.handleStorageFull()) {
            activity.handler.postDelayed(this, 1000L);
        }
    }
}
