/*
 * Drives the Recorder tab after a fresh AppHost start, reading RecorderService's static current
 * path and recording flag alongside Robolectric's shadow MediaRecorder and MediaPlayer. start()
 * clears the static path and sets TabRecorderActivity.playState before launching. stopRecording()
 * stops any recording a test leaves running, so the next test does not begin mid-recording. tap()
 * does not idle, so tests idle or advance the main looper themselves wherever later work must run.
 * The helpers read view text, the current path, and the recorder's private MediaRecorder.
 */
package com.quaretec.media.audiorecordsimplepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.ListPreference;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.misoundrecorder.RecorderService;
import com.android.misoundrecorder.SoundRecorderPreferenceActivity;
import com.quaretec.media.audiorecord.utils.Constants;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * Record, storage full, play back and settings on the Recorder tab.
 */
@RunWith(RobolectricTestRunner.class)
public class RecorderTabTest {
    private AppHost app;

    @Before
    public void start() {
        RecorderService.setCurrentFilePath(null);
        // playState is static, so it is set before every launch rather than left over from the
        // previous test.
        TabRecorderActivity.playState = Constants.ACTION_RENAME;
        app = new AppHost().start();
    }

    @After
    public void stopRecording() {
        if (RecorderService.isRecording()) {
            app.recorder.stopRecording();
        }
    }

    @Test
    public void recordAndStopSavesFileListedOnPlayerTab() throws Exception {
        tap(R.id.btn_recorder_record);
        assertEquals("Recording", text(R.id.recoder_status));
        // The folder part is quoted literally. The rest requires four digits followed by five
        // groups of underscore and two digits, for example "2026_01_01_10_00_00.mp3".
        assertTrue(path().matches(Pattern.quote(Environment.getExternalStorageDirectory() + "/Records/")
                + "\\d{4}(_\\d{2}){5}\\.mp3"));
        // The MediaRecorder must write to the same path the service reports as current.
        assertEquals(path(), shadowOf(mediaRecorder()).getOutputPath());
        // A second after the timer's first tick (10 ms after the tap), with some slack.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("0:00:01", text(R.id.recoder_timer));
        assertEquals("Space left: 49MB", text(R.id.recoder_remain));

        // After stopping, the status line shows the saved file's full path, and every action
        // button on the tab is enabled.
        String path = stopWithBytes();
        assertEquals(path, text(R.id.recoder_status));
        for (int id : new int[] { R.id.btn_recorder_play, R.id.btn_recorder_delete, R.id.btn_recorder_edit,
                R.id.btn_recorder_send, R.id.btn_recorder_menu }) {
            assertTrue(app.recorder.findViewById(id).isEnabled());
        }
        // The Player tab's list is checked only after idling, and its first row must be the file
        // just saved.
        AppHost.idle();
        assertEquals(1, app.player.fileList.getCount());
        assertEquals(path, app.player.adapter.getFiles().get(0).getFile().getPath());
    }

    @Test
    public void noStorageOrTooLittleSpaceWarnsAndDoesNotRecord() {
        // With unmounted storage, a tap shows the SD card warning and starts no recording.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        tap(R.id.btn_recorder_record);
        assertEquals("Please insert an SD card.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertFalse(RecorderService.isRecording());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 32 * 4096 = 131072 bytes of free space is expected to be refused as full. The current
        // path stays null, so no file name is taken.
        AppHost.freeSpace(32 * 4096);
        tap(R.id.btn_recorder_record);
        assertEquals(app.recorder.getString(R.string.storage_is_full),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertFalse(RecorderService.isRecording());
        assertNull(RecorderService.getCurrentFilePath());
    }

    @Test
    public void storageFullStopsRecordingWithWarningAndAlertSound() throws Exception {
        Uri alert = Uri.parse("android.resource://" + app.recorder.getPackageName() + "/2131099648");
        // Registers media info for the alert sound's Uri, so the shadow player has something to
        // play from that source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app.recorder, alert), new MediaInfo(60000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // The listener collects every MediaPlayer created from here on, so exactly one, the alert
        // player, is expected.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        tap(R.id.btn_recorder_record);
        assertTrue(RecorderService.isRecording());
        Files.write(new File(path()).toPath(), new byte[2048]);

        // Free space drops to zero mid-recording. Advancing the main looper lets the timer notice
        // it, stop the recording, show the warning and start the alert.
        AppHost.freeSpace(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1010));
        assertFalse(RecorderService.isRecording());
        assertEquals("Space left: 0B", text(R.id.recoder_remain));
        assertEquals(app.recorder.getString(R.string.storage_is_full),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals(1, players.size());
        assertEquals(DataSource.toDataSource(app.recorder, alert), shadowOf(players.get(0)).getDataSource());
        assertTrue(players.get(0).isPlaying());
    }

    @Test
    public void serviceErrorWhileRecordingStopsAndSavesIt() throws Exception {
        tap(R.id.btn_recorder_record);
        Files.write(new File(path()).toPath(), new byte[4096]);
        // Starts the service directly with the storage-full action. The tab stops and shows the
        // path as saved, just as after a normal stop.
        Intent error = new Intent(app.recorder, RecorderService.class)
                .putExtra("action_type", RecorderService.ACTION_STORAGE_FULL);
        Robolectric.buildService(RecorderService.class, error).create().startCommand(0, 1);
        AppHost.idle();
        assertFalse(RecorderService.isRecording());
        assertEquals(path(), text(R.id.recoder_status));
    }

    @Test
    public void playPauseResumeSeekStopAndTabChange() throws Exception {
        tap(R.id.btn_recorder_record);
        String path = stopWithBytes();
        // 5000 ms duration with no preparation delay, which the tab shows as "00:05".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new MediaInfo(5000, 0));

        tap(R.id.btn_recorder_play);
        MediaPlayer player = app.recorder.mediaPlayer;
        assertTrue(player.isPlaying());
        assertEquals(DataSource.toDataSource(path), shadowOf(player).getDataSource());
        assertEquals("00:05", text(R.id.tv_recorder_end_time_play));
        assertTrue(app.recorder.findViewById(R.id.btn_recorder_stop).isEnabled());
        // The second tap pauses the same player and the third resumes it; no new player is created
        // for either.
        tap(R.id.btn_recorder_play);
        assertFalse(player.isPlaying());
        tap(R.id.btn_recorder_play);
        assertTrue(player.isPlaying());

        SeekBar bar = app.recorder.findViewById(R.id.progressBar_recorder_player);
        bar.setProgress(3000);
        // Calls the listener the way the end of a drag would, after the progress is set to 3000
        // ms. The position is accepted within 100 ms.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        AppHost.idle(); // the player completes the seek on the main looper
        assertEquals(3000, player.getCurrentPosition(), 100);

        // Stop releases the player, clears the activity's field, disables stop and re-enables
        // play.
        tap(R.id.btn_recorder_stop);
        assertFalse(player.isPlaying());
        assertNull(app.recorder.mediaPlayer);
        assertFalse(app.recorder.findViewById(R.id.btn_recorder_stop).isEnabled());
        assertTrue(app.recorder.findViewById(R.id.btn_recorder_play).isEnabled());

        tap(R.id.btn_recorder_play);
        player = app.recorder.mediaPlayer;
        assertTrue(player.isPlaying());
        // Switching to the Player tab stops and releases the Recorder's playback in the same way
        // as the stop button.
        app.home.getTabHost().setCurrentTab(1);
        AppHost.idle();
        assertFalse(player.isPlaying());
        assertNull(app.recorder.mediaPlayer);
        assertFalse(app.recorder.findViewById(R.id.btn_recorder_stop).isEnabled());
    }

    @Test
    public void oggFormatSettingGivesOggRecording() {
        tap(R.id.btn_recorder_settigns);
        Intent intent = shadowOf(app.recorder).getNextStartedActivity();
        assertEquals(SoundRecorderPreferenceActivity.class.getName(), intent.getComponent().getClassName());
        // The started intent is built into a real settings activity. ListPreference.setValue
        // persists "ogg", which the next recording uses for both the file extension and the output
        // format.
        SoundRecorderPreferenceActivity settings = Robolectric
                .buildActivity(SoundRecorderPreferenceActivity.class, intent).setup().get();
        ((ListPreference) settings.findPreference("record_format")).setValue("ogg");

        tap(R.id.btn_recorder_record);
        assertTrue(new File(path()).getName().matches("\\d{4}(_\\d{2}){5}\\.ogg"));
        assertEquals(MediaRecorder.OutputFormat.OGG, shadowOf(mediaRecorder()).getOutputFormat());
        assertEquals(path(), shadowOf(mediaRecorder()).getOutputPath());
    }

    private void tap(int id) {
        app.recorder.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) app.recorder.findViewById(id)).getText().toString();
    }

    private static String path() {
        return RecorderService.getCurrentFilePath();
    }

    private MediaRecorder mediaRecorder() {
        // Reads the private mediaRecorder field of the activity's recorder object by reflection.
        return ReflectionHelpers.getField(app.recorder.recorder, "mediaRecorder");
    }

    /** Writes the bytes Robolectric's MediaRecorder doesn't, then taps record again to stop. */
    private String stopWithBytes() throws Exception {
        // 4096 zero bytes are written before the stop tap, and the current path stays set after
        // stopping, so it can be returned.
        Files.write(new File(path()).toPath(), new byte[4096]);
        tap(R.id.btn_recorder_record);
        assertFalse(RecorderService.isRecording());
        return path();
    }
}
