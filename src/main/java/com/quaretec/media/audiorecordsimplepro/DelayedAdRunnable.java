/*
 * Starts a new background thread running AdThreadRunnable, which then posts the ad request to the
 * UI thread.
 */
package com.quaretec.media.audiorecordsimplepro;

final class DelayedAdRunnable implements Runnable {
    final HomeTabLayoutActivity activity;

    DelayedAdRunnable(HomeTabLayoutActivity hometablayoutactivity) {
        activity = hometablayoutactivity;
    }

    @Override
    public final void run() {
        (new Thread(new AdThreadRunnable(this))).start();
    }
}
