package com.quaretec.media.audiorecord.utils;

import android.net.Uri;

/**
 * Carries an outcome from a background task to the UI thread. error, link and expiration stay null
 * unless set.
 */
final class UploadResult {
    // Error message, if any
    String error = null;
    // Link to the uploaded file
    Uri link = null;
    private String expiration;

    public final String getExpiration() {
        return expiration;
    }

    public final void setExpiration(String expiration) {
        this.expiration = expiration;
    }
}
