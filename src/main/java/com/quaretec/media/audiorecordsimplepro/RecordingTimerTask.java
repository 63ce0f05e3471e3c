/*
 * Refreshes the recording timer text from the recorder's elapsed seconds using timerFormat, and
 * reposts itself on the activity's handler every second.
 */
package com.quaretec.media.audiorecordsimplepro;

final class RecordingTimerTask implements Runnable {
    final TabRecorderActivity activity;

    RecordingTimerTask(TabRecorderActivity tabrecorderactivity) {
        activity = tabrecorderactivity;
    }

    @Override
    public final void run() {
        // 3725 elapsed seconds format as 1, 2 and 5.
        long elapsed = activity.recorder.getElapsedSeconds();
        // hours, minutes, seconds of the elapsed time
        String time = String.format(activity.timerFormat, elapsed / 3600L, (elapsed / 60L) % 60L, elapsed % 60L);
        activity.timerText.setText(time);
        // Rescheduling stops once handleStorageFull returns true, and the timer text then stays at
        // its last value.
        if (!activity.handleStorageFull()) {
            activity.handler.postDelayed(this, 1000L);
        }
    }
}
