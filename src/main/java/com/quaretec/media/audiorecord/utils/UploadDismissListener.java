/*
 * OK-button handler for the upload link dialog; it only dismisses the dialog.
 */
package com.quaretec.media.audiorecord.utils;

import android.content.DialogInterface;

final class UploadDismissListener implements DialogInterface.OnClickListener {
    final CloudUploader uploader;

    UploadDismissListener(CloudUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
