/*
 * Uploads one recording to S3 in the background and then hands its key to LinkShareTask for a
 * shareable link. onPreExecute shows a blocking progress dialog; doInBackground renames the file
 * with a short time suffix, creates the day's bucket from RecorderFolder if needed and puts the
 * object. onPostExecute dismisses the dialog and either starts the link task or shows the error.
 * The renamed key travels from the background step to onPostExecute through the fileName field,
 * and the link task reads context, helper, broadcaster and s3Client from this object.
 */
package com.quaretec.media.audiorecord.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.quaretec.media.audiorecordsimplepro.R;

import java.io.File;

/**
 * Uploads a file to Amazon's S3 service and then shares a pre-signed link to it.
 */
public final class CloudUploader extends AsyncTask {
    private final Activity activity;
    AmazonS3Client s3Client = new AmazonS3Client(new BasicAWSCredentials(
            "YOUR_AWS_ACCESS_KEY_ID",
            "YOUR_AWS_SECRET_KEY"));
    LinkShareTask linkTask = new LinkShareTask(this);
    FileActions helper;
    IntentBroadcaster broadcaster;
    Context context;
    ProgressDialog progressDialog;
    /**
     * Starts empty and holds the renamed S3 key once uploadFile runs.
     */
    String fileName = "";

    public CloudUploader(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        helper = new FileActions(context, activity);
        broadcaster = new IntentBroadcaster(context);
        // The S3 server to use, e.g. one on this machine; unset, the SDK's own endpoint stays.
        String endpoint = System.getProperty("s3.endpoint");
        if (endpoint != null) {
            s3Client.setEndpoint(endpoint);
        }
    }

    /**
     * Uploads the file to the current day's S3 bucket under a unique key
     */
    private UploadResult uploadFile(Uri... fileUris) {
        UploadResult result = null;

        // With no URIs or more than one, nothing is uploaded and null is returned.
        if (fileUris != null && (fileUris.length == 1)) {
            Uri fileUri = fileUris[0];
            File file = new File(fileUri.getPath());
            // Keeps the digits after the ninth of the millisecond clock, e.g. 1700000012345 gives
            // "2345".
            String dateString = String.valueOf(System.currentTimeMillis()).substring(9);
            fileName = file.getName();

            if (fileName != null && (fileName.contains("."))) {
                // The split is at the first dot, so "song.take1.3gp" with suffix 2345 becomes
                // "song_id2345.take1.3gp".
                String fileExtension = fileName.substring(fileName.indexOf("."));
                String baseName = fileName.substring(0, fileName.indexOf("."));
                fileName = baseName + Constants.ID_COLUMN + dateString + fileExtension;
            } else {
                // A name without a dot just gets the suffix, e.g. "take1" becomes "take1_id2345".
                fileName = fileName + Constants.ID_COLUMN + dateString;
            }

            ContentResolver cr = context.getContentResolver();
            ObjectMetadata metadata = new ObjectMetadata();
            metadata.setContentType(cr.getType(fileUri));
            result = new UploadResult();

            try {
                // Create bucket (if it doesn't exist)
                if (!s3Client.doesBucketExist(RecorderFolder.getFolderName())) {
                    s3Client.createBucket(RecorderFolder.getFolderName());
                }

                // Upload file
                PutObjectRequest request = new PutObjectRequest(RecorderFolder.getFolderName(), fileName,
                        cr.openInputStream(fileUri), metadata);
                s3Client.putObject(request);
            } catch (Exception ex) {
                // Bucket and upload failures both land here as text, so onPostExecute can show
                // them instead of the task throwing.
                result.error = ex.getMessage() != null ? ex.getMessage() : ex.toString();
            }
        }

        return result;
    }

    @Override
    protected final Object doInBackground(Object... fileUris) {
        // The cast works only when the caller passes a Uri[] as the whole argument array, since
        // AsyncTask hands that array straight through; a plain execute(uri) builds an Object[] and
        // the cast fails.
        return uploadFile((Uri[]) fileUris);
    }

    @Override
    protected final void onPostExecute(Object arg0) {
        UploadResult result = (UploadResult) arg0;
        // Link creation uses the renamed key held in fileName, and only follows a stored upload.
        if (result.error == null) {
            // The String[] is passed as the whole argument array so LinkShareTask's cast to
            // String[] holds.
            linkTask.execute((Object[]) new String[] { fileName });
        }
        progressDialog.dismiss();

        // Display error in case upload failed
        if (result.error != null) {
            helper.showMessage(context.getString(R.string.upload_failure_title), result.error);
        }
    }

    @Override
    protected final void onPreExecute() {
        // Display dialog
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.uploading));
        // Not cancelable, so the dialog stays up until onPostExecute dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
