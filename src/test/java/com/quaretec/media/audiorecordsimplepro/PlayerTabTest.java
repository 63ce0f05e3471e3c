/*
 * Exercises the Player and Recorder tabs on recordings that start() writes into the Records folder
 * of external storage before AppHost launches, so the Player list picks them up at start. Helpers
 * read the list's RecordingListAdapter, fetch rows after idling, long-press the second row,
 * confirm or read the latest alert dialog, and pop the next started activity to check the intent
 * it carries. reset() clears RecorderService's recording flag and current path, and makes sure the
 * folder exists before a test writes into it.
 */
package com.quaretec.media.audiorecordsimplepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.misoundrecorder.RecorderService;
import com.quaretec.media.audiorecord.adapter.RecordingListAdapter;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Delete, rename, share and play recordings from the Player tab (and delete from the
 * Recorder tab), through the buttons, the rows and the long-press menu.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTabTest {
    /**
     * The tests never assume which of these names sits at which row; they read file(0) and file(1)
     * back from the adapter instead.
     */
    private static final String FIRST = "2026_01_01_10_00_00.mp3";
    private static final String SECOND = "2026_01_02_10_00_00.mp3";
    private File dir;
    private AppHost app;

    @Before
    public void reset() throws Exception {
        // Static state of earlier tests.
        ReflectionHelpers.setStaticField(RecorderService.class, "recording", false);
        RecorderService.setCurrentFilePath(null);
        dir = new File(Environment.getExternalStorageDirectory(), "Records");
        // mkdirs returns false when the folder already exists, and that result is ignored.
        dir.mkdirs();
    }

    @Test
    public void playerDeleteDropsTheRowClampsTheSelectionAndDisablesWhenEmpty() throws Exception {
        start(FIRST, SECOND);
        File kept = file(0);
        File last = file(1);
        // Selecting the last of two rows and then deleting it checks that the selection is
        // clamped: position 1 is gone, so it drops to 0, the remaining file.
        row(1).performClick();
        click(app.player, R.id.btn_player_delete);
        yes();
        assertFalse(last.exists());
        assertEquals(1, adapter().getCount());
        assertEquals(kept, file(0));
        assertEquals(0, adapter().getSelectedPosition());
        assertTrue(app.player.findViewById(R.id.btn_player_delete).isEnabled());

        // This second delete acts on the only row, which is selected at position 0. It empties the
        // list, and all four row actions become disabled.
        click(app.player, R.id.btn_player_delete);
        yes();
        assertFalse(kept.exists());
        assertEquals(0, adapter().getCount());
        for (int id : new int[] { R.id.btn_player_delete, R.id.btn_player_edit, R.id.btn_player_send, R.id.btn_player_menu }) {
            assertFalse(app.player.findViewById(id).isEnabled());
        }
    }

    @Test
    public void deletingTheFileBeingRecordedIsRefused() throws Exception {
        File recording = new File(dir, FIRST);
        // The path and the flag are set before start(), so the app launches seeing FIRST as the
        // file being recorded. No yes() follows, because a warning replaces the confirmation and
        // the file must survive.
        RecorderService.setCurrentFilePath(recording.getPath());
        ReflectionHelpers.setStaticField(RecorderService.class, "recording", true);
        start(FIRST);
        click(app.player, R.id.btn_player_delete);
        assertEquals(app.player.getString(R.string.delete_warning_recording), message());
        assertTrue(recording.exists());
    }

    @Test
    public void recorderDeleteResetsTheTabAndDropsThePlayerRow() throws Exception {
        start();
        // This file is created through the Recorder tab rather than by start(), so the Player row
        // must appear without restarting the app.
        File recorded = recordAndStop();
        assertEquals(1, adapter().getCount());
        assertTrue(app.recorder.findViewById(R.id.btn_recorder_delete).isEnabled());

        click(app.recorder, R.id.btn_recorder_delete);
        yes();
        assertFalse(recorded.exists());
        // After deletion the Recorder status text is cleared and its delete button is disabled.
        // The Player list loses the row as well.
        assertEquals("", ((TextView) app.recorder.findViewById(R.id.recoder_status)).getText().toString());
        assertFalse(app.recorder.findViewById(R.id.btn_recorder_delete).isEnabled());
        assertEquals(0, adapter().getCount());
        assertFalse(app.player.findViewById(R.id.btn_player_delete).isEnabled());
    }

    @Test
    public void playOnTheRowOfANewRecordingOpensIt() throws Exception {
        start();
        File recorded = recordAndStop();
        row(0).findViewById(R.id.btn_listview_play).performClick();
        assertViewed(recorded);
    }

    @Test
    public void renameKeepsTheExtensionAndAnExistingNameWarns() throws Exception {
        // The rename dialog is prefilled with the selected file's name minus its extension;
        // file(0) is selected by default.
        start(FIRST, SECOND);
        File old = file(0);
        click(app.player, R.id.btn_player_edit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.edt_file_name);
        assertEquals(bare(old), name.getText().toString());

        // Using the other file's bare name collides with it once the extension is added back. The
        // warning appears, the dialog stays open, and the old file remains.
        name.setText(bare(file(1)));
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals(app.player.getString(R.string.title_warning_file_exist), message());
        assertTrue(dialog.isShowing());
        assertTrue(old.exists());

        // "memo" becomes "memo.mp3" on disk, and the list row is expected to show the new name.
        name.setText("memo");
        dialog.findViewById(R.id.btn_ok).performClick();
        AppHost.idle();
        assertFalse(old.exists());
        assertTrue(new File(dir, "memo.mp3").exists());
        assertFalse(dialog.isShowing());
        assertEquals("memo.mp3", ((TextView) row(0).findViewById(R.id.tv_file_name)).getText().toString());
    }

    @Test
    public void sendSharesTheFileAndTheRowPlayButtonOpensAndSelectsIt() throws Exception {
        start(FIRST, SECOND);
        // With no row clicked, send acts on the default selection, file(0).
        click(app.player, R.id.btn_player_send);
        assertSent(file(0));

        View first = row(0);
        View second = row(1);
        // The row's play button both opens the file and moves the selection. Only the selected row
        // gets the dark_orange background.
        second.findViewById(R.id.btn_listview_play).performClick();
        assertViewed(file(1));
        assertEquals(1, adapter().getSelectedPosition());
        int orange = app.player.getColor(R.color.dark_orange);
        assertEquals(orange, ((ColorDrawable) second.getBackground()).getColor());
        assertNotEquals(orange, ((ColorDrawable) first.getBackground()).getColor());
    }

    @Test
    public void longPressMenuReachesEachActionForThePressedRow() throws Exception {
        start(FIRST, SECOND);
        File pressed = file(1);
        // Menu items 0 to 4 are play, delete, rename, send and upload, each applied to row 1.
        // Delete and upload are only checked up to their dialog message and never confirmed, so
        // the pressed file still exists for the later items.
        menu(0);
        assertViewed(pressed);
        menu(1);
        assertEquals(app.player.getString(R.string.delete_file_message), message());
        menu(2);
        EditText name = ShadowDialog.getLatestDialog().findViewById(R.id.edt_file_name);
        assertEquals(bare(pressed), name.getText().toString());
        menu(3);
        assertSent(pressed);
        menu(4);
        // The upload question is the string resource followed directly by the file name and a "?".
        assertEquals(app.player.getString(R.string.upload_file_answer) + pressed.getName() + "?", message());
    }

    private void start(String... names) throws Exception {
        for (String name : names) {
            // Each file gets 2048 zero bytes, so none is empty.
            Files.write(new File(dir, name).toPath(), new byte[2048]);
        }
        app = new AppHost().start();
    }

    /** Records on the Recorder tab, gives the file some audio, stops, and returns the file. */
    private File recordAndStop() throws Exception {
        click(app.recorder, R.id.btn_recorder_record);
        File recorded = new File(RecorderService.getCurrentFilePath());
        Files.write(recorded.toPath(), new byte[2048]);
        click(app.recorder, R.id.btn_recorder_record);
        return recorded;
    }

    private RecordingListAdapter adapter() {
        return (RecordingListAdapter) ((ListView) app.player.findViewById(R.id.list_file)).getAdapter();
    }

    private File file(int position) {
        return adapter().getFiles().get(position).getFile();
    }

    /**
     * Idles before looking up the row, so that changes queued by earlier clicks reach the list
     * first.
     */
    private View row(int position) {
        AppHost.idle();
        return AppHost.row(app.player.findViewById(R.id.list_file), position);
    }

    /**
     * Always long-presses row 1. The latest alert dialog is then the item menu, and its item at
     * the given index is clicked.
     */
    private void menu(int item) {
        row(1).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        AppHost.idle();
    }

    private void assertSent(File file) {
        // getNextStartedActivity removes the intent it returns, so each assert helper consumes
        // exactly one started activity, in order. Sharing goes through a chooser whose
        // EXTRA_INTENT holds the SEND intent.
        Intent chooser = shadowOf(app.player).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/mpeg", send.getType());
        // Only the stream Uri's path is compared, so it must equal the file's path exactly.
        assertEquals(file.getPath(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
    }

    private void assertViewed(File file) {
        Intent view = shadowOf(app.player).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("audio/*", view.getType());
        assertEquals(file.getPath(), view.getData().getPath());
    }

    /**
     * Unlike RecorderTabTest's tap, this helper idles after every click.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppHost.idle();
    }

    private static void yes() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
    }

    private static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Cuts at the first dot, so "2026_01_01_10_00_00.mp3" becomes "2026_01_01_10_00_00". For a
     * name with no dot, indexOf returns -1 and substring throws.
     */
    private static String bare(File file) {
        return file.getName().substring(0, file.getName().indexOf('.'));
    }
}
