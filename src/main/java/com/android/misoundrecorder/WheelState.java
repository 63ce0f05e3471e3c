package com.android.misoundrecorder;

/**
 * State of a WheelImageView.
 */
public class WheelState {
}
