package com.quaretec.media.audiorecord.adapter;

import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Convenience class to capture, store and use an adapter's rows
 */
final class FileRowHolder {
    /**
     * All fields stay null until the adapter assigns them; nothing here looks them up.
     */
    protected RelativeLayout row;
    protected TextView title;
    protected TextView subtitle;
    protected TextView date;
    protected TextView size;
    protected ImageButton menuButton;
}
