/*
 * Copies a shared link to the system clipboard when its dialog button is pressed, choosing the
 * clipboard API by platform level.
 */
package com.quaretec.media.audiorecord.utils;

import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

final class CopyLinkListener implements DialogInterface.OnClickListener {
    final CloudUploader uploader;
    private final String link;

    CopyLinkListener(CloudUploader uploader, String link) {
        this.uploader = uploader;
        this.link = link;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Before Honeycomb only android.text.ClipboardManager exists, which takes plain text; from
        // Honeycomb on the ClipData form is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) uploader.context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(link);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) uploader.context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            // "Copied Text" is only the clip's label; the link itself is the clip's text.
            ClipData clip = ClipData.newPlainText("Copied Text", link);
            clipboard.setPrimaryClip(clip);
        }
    }
}
