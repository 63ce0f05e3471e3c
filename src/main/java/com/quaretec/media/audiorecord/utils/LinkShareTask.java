/*
 * Runs after a successful upload: in the background it asks the S3 client for a pre-signed link to
 * the given key in the day's bucket, valid five days, and on the UI thread it either shows the
 * error or shows the link. On success it also broadcasts the link and adds a FileInfo entry for it
 * to the front of the saved list of shared files. Both steps share an UploadResult, whose error
 * and link fields pick the outcome.
 */
package com.quaretec.media.audiorecord.utils;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.content.LocalBroadcastManager;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.TextView;

import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest;
import com.amazonaws.services.s3.model.ResponseHeaderOverrides;
import com.quaretec.media.audiorecord.storage.FileListHolder;
import com.quaretec.media.audiorecord.storage.PrefStore;
import com.quaretec.media.audiorecordsimplepro.R;

import java.io.File;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Generates a pre-signed URL for an uploaded file and shows it to the user
 */
final class LinkShareTask extends AsyncTask {
    final CloudUploader uploader;

    LinkShareTask(CloudUploader uploader) {
        super();
        this.uploader = uploader;
    }

    @Override
    protected final Object doInBackground(Object... keys) {
        // Expects a String[] whose first entry is the object key, as CloudUploader passes it.
        return createPresignedUrl((String[]) keys);
    }

    @Override
    protected final void onPostExecute(Object arg0) {
        UploadResult res = (UploadResult) arg0;

        // An error takes priority; with neither an error nor a link nothing is shown or saved.
        if (res.error != null) {
            uploader.helper.showMessage(uploader.context.getString(R.string.browser_failure_title), res.error);
        } else if (res.link != null) {
            String title = uploader.context.getResources().getString(R.string.uploaded_file_title);
            String content = uploader.context.getResources().getString(R.string.upload_link_your_file);
            Uri uploadedFileUri = res.link;
            final String uploadedFileUriPath = uploadedFileUri.toString();
            content += uploadedFileUriPath;

            // Layout
            TextView viewText = new TextView(uploader.context);
            viewText.setTextSize(18);
            viewText.setPadding(10, 10, 10, 10);

            // Auto-link
            final SpannableString linkifiedContent = new SpannableString(content);
            // Linkify marks the URL and LinkMovementMethod makes it tappable in the TextView.
            Linkify.addLinks(linkifiedContent, Linkify.WEB_URLS);
            viewText.setText(linkifiedContent);
            viewText.setMovementMethod(LinkMovementMethod.getInstance());

            // Create and show dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(uploader.context);
            builder.setTitle(title);
            builder.setView(viewText);
            // Not cancelable, so the user leaves it through one of its three buttons: OK
            // dismisses, Send hands the link to SendLinkListener, Copy puts it on the clipboard.
            builder.setCancelable(false);
            builder.setNegativeButton(uploader.context.getString(android.R.string.ok),
                    new UploadDismissListener(uploader));
            builder.setNeutralButton(uploader.context.getString(R.string.btn_send),
                    new SendLinkListener(uploader, uploadedFileUriPath));
            builder.setPositiveButton(uploader.context.getString(R.string.upload_copy_toClipboard),
                    new CopyLinkListener(uploader, uploadedFileUriPath));
            builder.show().show();

            // Send upload completed event
            Intent intent = new Intent(Constants.UPLOAD_FILE_ACTION);
            intent.putExtra(Constants.FILE_UPLOAD_NAME_EXTRA, uploadedFileUriPath);
            LocalBroadcastManager.getInstance(uploader.broadcaster.context).sendBroadcast(intent);
            // The entry's File is built from the link string, not a local path, and the entry is
            // marked selected.
            File file = new File(uploadedFileUri.toString());
            // Uses the same pattern as the expiry text, so both read alike, with the month as a
            // short English name.
            String date = new SimpleDateFormat("yyyy-MMM-dd HH:mm", Locale.US).format(new Date());
            FileInfo fileInfo = new FileInfo(file, "", true);
            fileInfo.setDate(date);
            fileInfo.setExpiration(res.getExpiration());
            List<FileInfo> fileList = FileActions.loadFileList(uploader.context);

            // A missing saved list is replaced by a new one; in both cases the new entry goes to
            // index 0, so the newest link comes first.
            if (fileList != null) {
                fileList.add(0, fileInfo);
            } else {
                fileList = new ArrayList<FileInfo>();
                fileList.add(0, fileInfo);
            }

            FileListHolder fileListHolder = new FileListHolder();
            fileListHolder.files = fileList;
            // The whole list is written back under SHARE_CLOUD_FILE_VALUE in the store named by
            // SHARE_CLOUD_FILE_KEY, wrapped in a FileListHolder, and then committed.
            PrefStore store = PrefStore.getInstance(uploader.context, Constants.SHARE_CLOUD_FILE_KEY);
            store.putObject(Constants.SHARE_CLOUD_FILE_VALUE, fileListHolder);
            store.commit();
        }
    }

    /**
     * Only the first key is used; extra entries are ignored, and an empty array throws before the
     * try.
     */
    private UploadResult createPresignedUrl(String... fileName) {
        String key = fileName[0];
        UploadResult result = new UploadResult();

        try {
            ResponseHeaderOverrides override = new ResponseHeaderOverrides();
            // Link stays valid for five days
            Date expirationDate = new Date(System.currentTimeMillis() + (1000 * 60 * 60 * 24 * 5));
            SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MMM-dd HH:mm", Locale.US);
            String finalDate = formatDate.format(expirationDate);
            String folderName = RecorderFolder.getFolderName();
            GeneratePresignedUrlRequest generatePresignedUrlRequest = new GeneratePresignedUrlRequest(
                    folderName, key);
            generatePresignedUrlRequest.setExpiration(expirationDate);
            generatePresignedUrlRequest.setResponseHeaders(override);
            URL url = uploader.s3Client.generatePresignedUrl(generatePresignedUrlRequest);
            result.link = Uri.parse(url.toURI().toString());
            result.setExpiration(finalDate);
        } catch (Exception ex) {
            // An exception without a message is shown by its name.
            result.error = ex.getMessage() != null ? ex.getMessage() : ex.toString();
        }

        return result;
    }
}
