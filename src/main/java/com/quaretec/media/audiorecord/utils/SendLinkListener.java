/*
 * Builds a plain-text ACTION_SEND intent carrying the uploaded link, with a subject taken from
 * string resources, and starts it wrapped in a chooser through the uploader's context.
 */
package com.quaretec.media.audiorecord.utils;

import android.content.DialogInterface;
import android.content.Intent;

import com.quaretec.media.audiorecordsimplepro.R;

/**
 * Send button of the uploaded-link dialog: shares the link as text through a chooser.
 */
final class SendLinkListener implements DialogInterface.OnClickListener {
    /**
     * Supplies the context used both for the string lookups and for starting the activity.
     */
    final CloudUploader uploader;
    private final String link;

    SendLinkListener(CloudUploader uploader, String link) {
        this.uploader = uploader;
        this.link = link;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, uploader.context.getString(R.string.title_audio_file_from_recorder));
        intent.putExtra(Intent.EXTRA_TEXT, link);
        // The chooser asks the user for a share target on each send.
        uploader.context.startActivity(Intent.createChooser(intent,
                uploader.context.getString(R.string.upload_share_your_link)));
    }
}
