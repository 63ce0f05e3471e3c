package com.android.misoundrecorder;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Holds the shared recording state (records folder, current file, recording or not) and tells the
 * recorder its state through the local broadcast RECORDER_BROADCAST.
 */
public class RecorderService extends Service {
	public static final String RECORDER_BROADCAST = "com.android.misoundrecorder.broadcast";
	/** Sent by the Recorder tab after a recording started. */
	public static final int ACTION_RECORDING_STARTED = 3;
	/** Sent by the Recorder tab after a recording stopped for lack of space. */
	public static final int ACTION_STORAGE_FULL = 5;

	private static String recordDir = "";
	private static String currentFilePath = null;
	static boolean recording = false;

	public static void setStoragePath(String path) {
		recordDir = path;
	}

	/**
	 * The records folder, ending with a separator.
	 */
	public static String getRecordDir() {
		return recordDir;
	}

	public static String getCurrentFilePath() {
		return currentFilePath;
	}

	public static void setCurrentFilePath(String path) {
		currentFilePath = path;
	}

	public static boolean isRecording() {
		return recording;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		int action = intent == null ? 0 : intent.getIntExtra("action_type", 0);
		Intent state = new Intent(RECORDER_BROADCAST);
		if (action == ACTION_RECORDING_STARTED) {
			state.putExtra("is_recording", recording);
		} else if (action == ACTION_STORAGE_FULL) {
			state.putExtra("error_code", ACTION_STORAGE_FULL);
		}
		LocalBroadcastManager.getInstance(this).sendBroadcast(state);
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
