/*
 * Describes one recording list entry: its file, display name, selection flag, and for shared links
 * a creation date and link expiry, as LinkShareTask fills them.
 */
package com.quaretec.media.audiorecord.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class FileInfo implements Parcelable {
    private File file; // File reference
    private boolean remote;
    private String name;
    /**
     * Date and expiration start as empty strings, so their getters return "" until set.
     */
    private String date = "";
    private String expiration = "";
    private boolean selected = false;

    public FileInfo() {
    }

    /**
     * This constructor always marks the entry as not remote.
     */
    public FileInfo(File mFile, String name, boolean selected) {
        file = mFile;
        remote = false;
        this.name = name;
        this.selected = selected;
    }

    public final File getFile() {
        return file;
    }

    public final void setFile(File mFile) {
        file = mFile;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final String getDate() {
        return date;
    }

    public final String getExpiration() {
        return expiration;
    }

    @Override
    public int describeContents() {
        // No special objects such as file descriptors are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
