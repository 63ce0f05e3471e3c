/*
 * Callbacks implemented by the recorder's owner; Recorder itself invokes only stopRecording.
 */
package com.android.misoundrecorder;

/**
 * The recorder's listener.
 */
public interface RecorderListener {
	boolean startRecording();

	void stopRecording();

	void updatePlaybackProgress();
}
