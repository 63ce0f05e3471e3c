package com.android.misoundrecorder;

/**
 * The recorder's listener: a() starts a recording, b() stops it, c() updates the playback progress.
 */
public interface c {
	boolean a();

	void b();

	void c();
}
