package com.android.misoundrecorder;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

/**
 * Records from the microphone with Android's MediaRecorder into the records folder of
 * RecorderService, and keeps that file as the service's current file.
 */
public class Recorder {
	private final Context context;
	private RecorderListener listener;
	private MediaRecorder mediaRecorder;
	private File file;
	private long startTime;
	private long elapsedSeconds;

	public Recorder(Context context) {
		this.context = context;
	}

	public final void setListener(RecorderListener listener) {
		this.listener = listener;
	}

	/**
	 * The state the service reports: 1 recording, 0 not. A recording the service no longer
	 * reports is stopped through the listener.
	 */
	public final void onStateChanged(int state) {
		if (state == 0 && mediaRecorder != null && listener != null) {
			listener.stopRecording();
		}
	}

	/**
	 * An error reported by the service stops a recording that still runs.
	 */
	public final void onError() {
		onStateChanged(0);
	}

	/**
	 * Starts recording into getRecordDir() + fileName + extension: AAC for ".mp3", Opus in an Ogg
	 * container when isOgg. mode is the MediaRecorder audio source; maxSize -1 sets no limit.
	 */
	public final boolean startRecording(String fileName, String extension, long maxSize, int mode,
			boolean isOgg) throws IOException {
		file = new File(RecorderService.getRecordDir() + fileName + extension);
		MediaRecorder recorder = new MediaRecorder(context);
		recorder.setAudioSource(mode);
		if (isOgg) {
			recorder.setOutputFormat(MediaRecorder.OutputFormat.OGG);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.OPUS);
		} else {
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
		}
		if (maxSize != -1) {
			recorder.setMaxFileSize(maxSize);
		}
		recorder.setOutputFile(file.getAbsolutePath());
		try {
			recorder.prepare();
			recorder.start();
		} catch (IOException | RuntimeException e) {
			recorder.release();
			throw e;
		}
		mediaRecorder = recorder;
		startTime = SystemClock.elapsedRealtime();
		elapsedSeconds = 0;
		RecorderService.setCurrentFilePath(file.getAbsolutePath());
		RecorderService.recording = true;
		return true;
	}

	/**
	 * The file being recorded, or last recorded.
	 */
	public final File getFile() {
		return file;
	}

	/**
	 * Stops the recording.
	 */
	public final void stopRecording() {
		if (mediaRecorder == null) {
			return;
		}
		elapsedSeconds = getElapsedSeconds();
		try {
			mediaRecorder.stop();
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		mediaRecorder.release();
		mediaRecorder = null;
		RecorderService.recording = false;
	}

	public final long getElapsedSeconds() {
		if (mediaRecorder == null) {
			return elapsedSeconds;
		}
		return (SystemClock.elapsedRealtime() - startTime) / 1000;
	}
}
