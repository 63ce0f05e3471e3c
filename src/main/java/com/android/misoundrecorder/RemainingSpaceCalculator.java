package com.android.misoundrecorder;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * Works out the bytes left for a recording: the external storage's free space, less one second of
 * audio still on its way to the file, and no more than a file-size limit allows.
 */
public class RemainingSpaceCalculator {
	private int bytesPerSecond;
	private File file;
	private long maxBytes;

	/**
	 * Clears the bit rate and the file-size limit.
	 */
	public final void reset() {
		bytesPerSecond = 0;
		file = null;
		maxBytes = 0;
	}

	/**
	 * bitRate in kbps.
	 */
	public final void setBitRate(int bitRate, int sampleRate) {
		bytesPerSecond = bitRate * 1000 / 8;
	}

	public final void setFileSizeLimit(File file, long maxBytes) {
		this.file = file;
		this.maxBytes = maxBytes;
	}

	public final long getBytesLeft() {
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
		long left = stat.getAvailableBlocksLong() * stat.getBlockSizeLong() - bytesPerSecond;
		if (file != null) {
			left = Math.min(left, maxBytes - file.length());
		}
		return Math.max(left, 0);
	}
}
