/*
 * Runs on the background thread that DelayedAdRunnable starts, and hands ad loading back to the UI
 * thread through AdRequestRunnable.
 */
package com.quaretec.media.audiorecordsimplepro;

final class AdThreadRunnable implements Runnable {
    final DelayedAdRunnable parent;

    AdThreadRunnable(DelayedAdRunnable delayedadrunnable) {
        parent = delayedadrunnable;
    }

    @Override
    public final void run() {
        parent.activity.runOnUiThread(new AdRequestRunnable(this));
    }
}
