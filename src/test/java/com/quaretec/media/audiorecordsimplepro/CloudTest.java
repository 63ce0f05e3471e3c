package com.quaretec.media.audiorecordsimplepro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.misoundrecorder.RecorderService;
import com.quaretec.media.audiorecord.storage.FileListHolder;
import com.quaretec.media.audiorecord.storage.PrefStore;
import com.quaretec.media.audiorecord.utils.Constants;
import com.quaretec.media.audiorecord.utils.FileInfo;
import com.quaretec.media.audiorecord.utils.RecorderFolder;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Upload to the S3 stand-in (stubs/s3proxy, started before the tests), the
 * Cloud list, and its delete, send and copy.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudTest {

    /**
     * Call this before AppHost.start, as both upload tests do, so that the Player tab finds the
     * file when the app starts.
     */
    private static File recording(String name, byte[] bytes) throws Exception {
        File dir = new File(android.os.Environment.getExternalStorageDirectory(), "Records");
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    /**
     * Polls up to 500 times, 20 ms apart (about 10 seconds), idling the main looper each round so
     * posted work can show the dialog. Matching by title skips any other dialog that is latest,
     * such as the confirm dialog.
     */
    private static AlertDialog waitForDialog(String title) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            AppHost.idle();
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            // String.valueOf turns a null title into "null", so equals does not throw.
            if (title.equals(String.valueOf(shadowOf(latest).getTitle()))) {
                return latest;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no dialog");
    }

    @Test
    public void uploadFromPlayerTabStoresObjectAndListsLink() throws Exception {
        byte[] bytes = "recorded sound".getBytes();
        recording("2026_01_02_03_04_05.mp3", bytes);
        AppHost app = new AppHost().start();
        // The stored total must grow by the file size in whole KB; here 14 bytes give 14 / 1024 =
        // 0, so the total must stay unchanged.
        long totalBefore = app.player.savedPosition;

        app.player.findViewById(R.id.btn_player_menu).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The confirm message must end with the file name followed by a question mark.
        assertTrue(shadowOf(confirm).getMessage().toString().contains("2026_01_02_03_04_05.mp3?"));
        // The neutral button is the one that leads on to the uploaded-link dialog.
        confirm.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        AlertDialog linkDialog = waitForDialog(app.player.getString(R.string.uploaded_file_title));

        String text = ((TextView) shadowOf(linkDialog).getView()).getText().toString();
        // The link must point at the loopback server, with a bucket named recorderapp plus eight
        // digits and the file renamed with _id and four digits before the extension, followed by a
        // query. Group 1 is the bucket and group 2 the object name.
        Matcher link = Pattern.compile("http://127\\.0\\.0\\.1:\\d+/(recorderapp\\d{8})/(2026_01_02_03_04_05_id\\d{4}\\.mp3)\\?\\S+").matcher(text);
        assertTrue(text, link.find());
        assertEquals(RecorderFolder.getFolderName(), link.group(1));
        // Downloading the link proves that the stored object holds exactly the recorded bytes.
        try (InputStream in = new URL(link.group()).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
        assertEquals(totalBefore + bytes.length / 1024, app.player.getSharedPreferences(Constants.SAMPLE_RATE_KEY, 0)
                .getLong(Constants.TOTAL_SIZE_VALUE_EXTRA, -1));

        // Idling lets the Cloud tab take in the new link before its list is read.
        AppHost.idle();
        ListView list = (ListView) app.cloud.findViewById(R.id.list_file);
        assertEquals(1, list.getAdapter().getCount());
        View row = AppHost.row(list, 0);
        assertEquals(link.group(2), ((TextView) row.findViewById(R.id.tv_file_name)).getText().toString());
        // The expiry text must be a word followed by a date and time such as 2026-Jan-07 03:04.
        assertTrue(((TextView) row.findViewById(R.id.tv_time_expire)).getText().toString().matches("\\S+ \\d{4}-\\w{3}-\\d{2} \\d{2}:\\d{2}"));
        assertTrue(app.cloud.deleteButton.isEnabled());
    }

    @Test
    public void fileOverFreeLimitIsRefused() throws Exception {
        File big = recording("2026_01_02_03_04_06.mp3", new byte[0]);
        try (RandomAccessFile raf = new RandomAccessFile(big, "rw")) {
            // setLength makes a 6 MB file without writing the data; that size is over the free
            // limit, so the upload must be refused.
            raf.setLength(6L * 1024 * 1024);
        }
        AppHost app = new AppHost().start();
        app.player.findViewById(R.id.btn_player_menu).performClick();
        // The refusal message comes straight from the menu click, in place of the upload
        // confirmation.
        assertEquals(app.player.getString(R.string.upload_file_alert_free),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /**
     * Seeds the Cloud list the way the app stores it: a FileListHolder saved as JSON under
     * SHARE_CLOUD_FILE_VALUE. It uses commit rather than apply, so the write is finished before
     * the app reads it on start.
     */
    private static AppHost cloudWith(String... links) {
        ArrayList<FileInfo> files = new ArrayList<FileInfo>();
        for (String link : links) {
            // The links use a single slash after http: because File collapses a double one, and
            // the tests compare the link text exactly.
            FileInfo info = new FileInfo(new File(link), "", true);
            info.setDate("2026-Jan-02 03:04");
            info.setExpiration("2026-Jan-07 03:04");
            files.add(info);
        }
        FileListHolder holder = new FileListHolder();
        holder.files = files;
        Context context = RuntimeEnvironment.getApplication();
        PrefStore store = PrefStore.getInstance(context, Constants.SHARE_CLOUD_FILE_KEY);
        store.putObject(Constants.SHARE_CLOUD_FILE_VALUE, holder);
        store.commit();
        return new AppHost().start();
    }

    /**
     * Reads the saved list back, so the tests check what is stored and not only what the adapter
     * shows.
     */
    private static int storedCount() {
        FileListHolder holder = PrefStore.getInstance(RuntimeEnvironment.getApplication(), Constants.SHARE_CLOUD_FILE_KEY)
                .getObject(Constants.SHARE_CLOUD_FILE_VALUE, FileListHolder.class);
        return holder.getFiles().size();
    }

    @Test
    public void cloudButtonsDeleteSendAndCopy() {
        AppHost app = cloudWith("http:/host/b/a_id0001.mp3?x=1", "http:/host/b/b_id0002.mp3?x=2");
        ListView list = (ListView) app.cloud.findViewById(R.id.list_file);
        // row lays the list out first; without a layout the ListView has no child views to click.
        View second = AppHost.row(list, 1);
        second.performClick();
        // A plain click selects the row that the toolbar buttons then act on.
        assertEquals(1, app.cloud.adapter.getSelectedPosition());

        app.cloud.findViewById(R.id.btn_cloud_send).performClick();
        Intent chooser = shadowOf(app.cloud).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Send shares the full link text.
        assertEquals("http:/host/b/b_id0002.mp3?x=2", send.getStringExtra(Intent.EXTRA_TEXT));

        app.cloud.findViewById(R.id.btn_cloud_copy_clipboard).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.cloud.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts only the part after the last slash, the file name plus its query, on the
        // clipboard.
        assertEquals("b_id0002.mp3?x=2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Deletes the selected second row, then the remaining one. After each confirmation, both
        // the stored list and the adapter shrink by one, and the selection falls back to position
        // 0.
        for (int left = 1; left >= 0; left--) {
            app.cloud.findViewById(R.id.btn_cloud_delete).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AppHost.idle();
            assertEquals(left, storedCount());
            assertEquals(left, list.getAdapter().getCount());
            assertEquals(0, app.cloud.adapter.getSelectedPosition());
        }
        // With the list empty, all three buttons must be disabled.
        assertFalse(app.cloud.deleteButton.isEnabled());
        assertFalse(app.cloud.sendButton.isEnabled());
        assertFalse(app.cloud.copyButton.isEnabled());
    }

    @Test
    public void cloudLongPressMenuReachesEachAction() {
        AppHost app = cloudWith("http:/host/b/a_id0001.mp3?x=1");
        ListView list = (ListView) app.cloud.findViewById(R.id.list_file);

        // The long-press menu items 0, 1 and 2 are delete, send and copy, as the following checks
        // show.
        AppHost.row(list, 0).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        AppHost.idle();
        Intent send = shadowOf(app.cloud).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http:/host/b/a_id0001.mp3?x=1", send.getStringExtra(Intent.EXTRA_TEXT));

        AppHost.row(list, 0).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        AppHost.idle();
        ClipboardManager clipboard = (ClipboardManager) app.cloud.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("a_id0001.mp3?x=1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        AppHost.row(list, 0).performLongClick();
        // Delete from the menu first asks for confirmation under the delete-link title, and
        // removes the stored entry only after the positive button.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AppHost.idle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.player.getString(R.string.delete_link_title), shadowOf(confirm).getTitle().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertEquals(0, storedCount());
    }
}
