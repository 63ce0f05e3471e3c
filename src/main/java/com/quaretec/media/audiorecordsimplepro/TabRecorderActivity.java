/*
 * Drives the recorder tab. It builds the screen from two inflated layouts, starts and stops
 * recordings through a Recorder, plays back the service's current file with a MediaPlayer, and
 * shows free storage. applyState switches the buttons, timer and player layout between idle,
 * recording, saved and playback layouts keyed by Constants action codes, and it is called both
 * here and by the receivers and listeners that hold this activity. Those helpers read and write
 * package-private fields such as mediaPlayer, progressBar and recordingManager, so these fields
 * are shared state. The static playState records playback across taps: ACTION_RENAME builds a
 * player, ACTION_SHARE means playing, and ACTION_DETAILS means paused.
 */
package com.quaretec.media.audiorecordsimplepro;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.misoundrecorder.Recorder;
import com.android.misoundrecorder.RecorderListener;
import com.android.misoundrecorder.RecorderService;
import com.android.misoundrecorder.RemainingSpaceCalculator;
import com.android.misoundrecorder.SoundRecorderPreferenceActivity;
import com.quaretec.media.audiorecord.utils.Constants;
import com.quaretec.media.audiorecord.utils.FileActions;
import com.quaretec.media.audiorecord.utils.FileInfo;
import com.quaretec.media.audiorecord.utils.IntentBroadcaster;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Recorder tab screen. It starts and stops recordings, plays back the file at RecorderService.getCurrentFilePath(),
 * and updates its controls from local broadcasts.
 */
public class TabRecorderActivity extends Activity implements
		RecorderListener {

	/**
	 * Same object as context; onCreate sets both to this, and both are passed to FileActions.
	 */
	Activity activity;
	TextView startTimeText;
	TextView endTimeText;
	TextView timerText;
	TextView remainText;
	TextView statusText;
	ImageButton stopButton;
	ImageButton playButton;

	/**
	 * Its max is set to the player's duration in milliseconds, so its progress values are playback
	 * positions in ms.
	 */
	SeekBar progressBar;
	IntentBroadcaster recordingHelper;

	String timerFormat;
	String remainTimerFormat;
	/**
	 * Prefix for the remaining-space label, followed by a space and a size such as "12MB".
	 */
	String recordingRemain;
	FileActions recordingManager;
	String message;

	Context context;
	Handler handler = new Handler();
	List<FileInfo> fileList = new ArrayList<FileInfo>();
	/**
	 * Read from preferences under Constants.TOTAL_SIZE_VALUE_EXTRA in onCreate, default 0, and
	 * passed to the upload action.
	 */
	long fileSize = 0;
	private File file = null;
	/**
	 * Set from RecorderService.getRecordDir() in onCreate; startRecording creates this directory
	 * if it is missing.
	 */
	private String folderPath = null;
	/**
	 * Last playback position in ms, updated each second while playing.
	 */
	private int playPosition = 0;
	/**
	 * Playback length in whole seconds, at least 1 once playMedia has built a player.
	 */
	private int durationSeconds = 0;

	/**
	 * Each receiver below keeps this activity. onCreate registers them with LocalBroadcastManager,
	 * and onDestroy unregisters them.
	 */
	private BroadcastReceiver actionReceiver = new RecorderActionReceiver(this);
	private BroadcastReceiver playStopReceiver = new PlaybackStopReceiver(this);
	private BroadcastReceiver recordStateReceiver = new RecordStateReceiver(
			this);
	private BroadcastReceiver statusReceiver = new StatusReceiver(this);
	/**
	 * Posted on handler when a recording starts or resumes on screen; stopRecording removes it.
	 */
	private Runnable recordTimer = new RecordingTimerTask(this);
	private Handler progressHandler = new Handler();

	/**
	 * updatePlaybackProgress posts this runnable on progressHandler with a 1000 ms delay.
	 */
	Runnable progressUpdater = new RecorderRefreshRunnable(this);
	private BroadcastReceiver eventReceiver = new RecorderStatusReceiver(this);

	private ImageView deleteButton;

	private ImageView editButton;

	private ImageView sendButton;

	private ImageView menuButton;

	private ImageView settingsButton;
	private ImageButton recordButton;
	private LinearLayout mainBody;

	private LayoutInflater inflater;
	private View recorderView;
	private View buttonsView;
	private LinearLayout bottomBody;
	private RelativeLayout playerLayout;
	/**
	 * Created in onCreate so the field is non-null before the first recording, which matters
	 * because RecordStateReceiver and stopRecording call it. startRecording replaces it with a new
	 * instance each time.
	 */
	Recorder recorder;

	// record file name
	private String fileName;

	/**
	 * -1 means no size limit; startRecording() skips the file-size limit call in that case.
	 */
	private long maxSize = -1;

	private RemainingSpaceCalculator remainingSpace;

	private android.content.SharedPreferences preferences;

	/**
	 * Null when no playback is set up. playMedia creates it; stopMedia, the receivers, the
	 * completion listener and the recording layout clear it, so every use here checks for null
	 * first.
	 */
	MediaPlayer mediaPlayer;

	/**
	 * Static, so a single value is shared by all instances for as long as the process lives.
	 */
	static int playState = Constants.ACTION_RENAME;

	/**
	 * Update the main activity to reflect the new state.
	 */
	final void applyState(int state) {
		// Idle layout used at startup: every control except record is disabled, the time labels
		// are cleared and the player row is hidden.
		if (state == Constants.ACTION_CANCEL) {
			timerText.setText("0:00:00");
			stopButton.setEnabled(false);
			playButton.setEnabled(false);
			deleteButton.setEnabled(false);
			sendButton.setEnabled(false);
			editButton.setEnabled(false);
			menuButton.setEnabled(false);
			startTimeText.setText("");
			endTimeText.setText("");
			playerLayout.setVisibility(View.INVISIBLE);
			progressBar.setProgress(0);
			progressBar.setEnabled(false);
			recordButton.setVisibility(View.VISIBLE);
			recordButton.setEnabled(true);
			statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

		} else if (state == Constants.ACTION_SHARE) {
			recordButton.setEnabled(false);
			stopButton.setEnabled(true);
			startTimeText.setVisibility(View.VISIBLE);
			endTimeText.setVisibility(View.VISIBLE);
			playState = Constants.ACTION_SHARE;
			recordButton.setVisibility(View.GONE);
			playButton
					.setBackgroundResource(R.drawable.btn_play_pause_seclector);
			playerLayout.setVisibility(View.VISIBLE);
			statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		} else if (state == Constants.ACTION_DELETE) {
			timerText.setVisibility(View.VISIBLE);
			stopButton.setEnabled(false);
			playButton.setBackgroundResource(R.drawable.btn_play_seclector);
			playButton.setEnabled(true);
			recordButton.setEnabled(true);
			recordButton.setVisibility(View.VISIBLE);
			startTimeText.setText("");
			endTimeText.setText("");
			playerLayout.setVisibility(View.VISIBLE);
		} else if (state == Constants.ACTION_PLAY) {
			statusText.setText("Recording");
			// sendServiceAction does nothing unless the service reports that it is recording.
			sendServiceAction(RecorderService.ACTION_RECORDING_STARTED);
			progressBar.setProgress(0);
			// Releasing and dropping the player makes the next playMedia build a fresh one for the
			// new recording.
			if (mediaPlayer != null) {
				mediaPlayer.release();
			}
			mediaPlayer = null;
			startTimeText.setText("");
			endTimeText.setText("");
			recordButton
					.setBackgroundResource(R.drawable.btn_record_stop_seclector);
			stopButton.setEnabled(false);
			playButton.setEnabled(false);
			deleteButton.setEnabled(false);
			sendButton.setEnabled(false);
			editButton.setEnabled(false);
			menuButton.setEnabled(false);
			progressBar.setEnabled(false);
			playerLayout.setVisibility(View.INVISIBLE);
			statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		} else if (state == Constants.ACTION_SORT) {
			final String filePath = RecorderService.getCurrentFilePath();

			statusText.setText(filePath);
			statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.save,
					0, 0, 0);
			playButton.setEnabled(true);
			deleteButton.setEnabled(true);
			sendButton.setEnabled(true);
			editButton.setEnabled(true);
			menuButton.setVisibility(View.VISIBLE);
			menuButton.setEnabled(true);
			progressBar.setEnabled(true);
			playerLayout.setVisibility(View.VISIBLE);
			// Only this branch sends the stop-and-save broadcast; ACTION_UPLOAD below shows the
			// same controls without sending it.
			recordingHelper.sendStopRecordAndSave();
		} else if (state == Constants.ACTION_UPLOAD) {
			final String filePath1 = RecorderService.getCurrentFilePath();
			statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.save,
					0, 0, 0);
			statusText.setText(filePath1);
			playButton.setEnabled(true);
			deleteButton.setEnabled(true);
			sendButton.setEnabled(true);
			editButton.setEnabled(true);
			menuButton.setVisibility(View.VISIBLE);
			menuButton.setEnabled(true);
			progressBar.setEnabled(true);
			playerLayout.setVisibility(View.VISIBLE);
		} else if (state == Constants.ACTION_SORT_BY_DATE) {
			timerText.setText("0:00:00");
			stopButton.setEnabled(false);
			playButton.setEnabled(false);
			deleteButton.setEnabled(false);
			sendButton.setEnabled(false);
			editButton.setEnabled(false);
			menuButton.setEnabled(false);
			startTimeText.setText("");
			endTimeText.setText("");
			playerLayout.setVisibility(View.INVISIBLE);
			progressBar.setProgress(0);
			progressBar.setEnabled(false);
			recordButton.setVisibility(View.VISIBLE);
			recordButton.setEnabled(true);
			statusText.setText("");
			statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}

	}

	// Seek the player only while it is playing
	static void seekPlayback(TabRecorderActivity activity, int position) {
		// While paused, or when no player exists, the seek is dropped. A player built later by
		// playMedia starts from the bar's progress instead.
		if (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()) {
			activity.mediaPlayer.seekTo(position);
		}
	}

	// Send message to Record Service
	private void sendServiceAction(int action) {
		// Does nothing unless RecorderService.isRecording() returns true. Otherwise the action code travels
		// in the "action_type" extra.
		if (RecorderService.isRecording()) {
			// startService hands the intent to the running service, which receives it in
			// onStartCommand.
			Intent pauseIntent = new Intent(this, RecorderService.class);
			pauseIntent.putExtra("action_type", action);
			startService(pauseIntent);
		}
	}

	/**
	 * Returns false while space remains. When storage is used up, it shows "0B", stops the
	 * recording, notifies the service, optionally plays a warning sound and shows a dialog unless
	 * the activity is finishing, then returns true. A Resources.NotFoundException also ends in
	 * true.
	 */
	final boolean handleStorageFull() {
		long storage = updateRemainingSpace();
		try {

			// The value is whole KB from updateRemainingSpace, so 1000 bytes left gives 0 and
			// counts as full.
			if (storage <= 0) {
				StringBuilder sb = new StringBuilder();
				sb.append(recordingRemain);
				sb.append(" 0B");
				remainText.setText(sb.toString());
				stopRecording();
				sendServiceAction(RecorderService.ACTION_STORAGE_FULL);

				if (SoundRecorderPreferenceActivity.isStorageFullAlertOn(context)) {
					try {
						String uriPath = "android.resource://"
								+ context.getPackageName() + "/" + R.raw.storage_full;
						Uri uri = Uri.parse(uriPath);
						MediaPlayer mp = new MediaPlayer();
						mp.setDataSource(context, uri);
						mp.prepare();
						// The one-shot sound player releases itself when the clip ends.
						mp.setOnCompletionListener(MediaPlayer::release);
						mp.start();
					} catch (Exception e) {
						// If the sound fails, the error is logged and the warning dialog is still
						// shown.
						e.printStackTrace();
					}

				}

				if (!((Activity) context).isFinishing()) {
					String message = getResources().getString(
							R.string.storage_is_full);
					String title = getString(R.string.title_warning);
					recordingManager.showMessage(title, message);
				}
				return true;
			}
			return false;
		} catch (Resources.NotFoundException ex) {
			ex.printStackTrace();
		}

		return true;
	}

	/**
	 * Shows the remaining storage.
	 * 
	 * @return the remaining storage in KB
	 */

	final long updateRemainingSpace() {
		// Integer division at each step: 5,000,000 bytes gives 4882 KB, shown as "4MB"; 900,000
		// bytes gives 878 KB, shown as "878KB". Exactly 1024 KB still shows as KB because the test
		// is strictly greater.
		long storage = remainingSpace.getBytesLeft();

		String unitString;
		long remain;

		remain = storage / 1024; // by KB
		if (remain > 1024) {
			unitString = (remain / 1024) + "MB";
		} else {
			unitString = remain + "KB";
		}
		StringBuilder sb = new StringBuilder();
		sb.append(recordingRemain);
		sb.append(" ");
		sb.append(unitString);

		remainText.setText(sb.toString());

		return remain;
	}

	/**
	 * Starts a new recording.
	 */
	public final boolean startRecording() {

		// True is returned on both warning paths and whenever no exception is thrown, even if
		// recorder.startRecording returned false. Only an exception gives false, so the result
		// does not tell whether recording began.
		boolean isSuccess = false;
		/* 判断存储卡状态 */
		String sdCardState = Environment.getExternalStorageState();
		if (!sdCardState.equals(Environment.MEDIA_MOUNTED)) {
			message = getResources().getString(R.string.insert_sd_card);
			String tittle = context.getString(R.string.title_warning);
			recordingManager.showMessage(tittle, message);
			return true;
		}
		/* 剩余空间是否足够 */
		StatFs statfs = new StatFs(Environment.getExternalStorageDirectory()
				.getAbsolutePath());
		// Needs at least 33 free blocks; with 4096-byte blocks that is 132 KB.
		boolean spaceAvailable = statfs.getAvailableBlocks() > 32;
		if (!spaceAvailable) {
			message = getResources().getString(R.string.storage_is_full);
			String tittle = context.getString(R.string.title_warning);
			recordingManager.showMessage(tittle, message);
			return true;
		} else {

			try {
				/* 获取录制文件名 */
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");

				// Names have one-second resolution, so two starts within the same second get the
				// same base name.
				this.fileName = sdf.format(new Date());
				/* 创建目录 */
				File dir = new File(folderPath);
				if (!dir.exists()) {
					// mkdir creates only the last path element, so a missing parent leaves the
					// directory absent and the start fails later.
					dir.mkdir();
				}

				int mode = SoundRecorderPreferenceActivity.getRecordingMode(this);
				SoundRecorderPreferenceActivity.getFormat(this);
				SoundRecorderPreferenceActivity.getSampleRate(this);
				SoundRecorderPreferenceActivity.getRecordingModeText(this);
				SoundRecorderPreferenceActivity.getSampleRates();
				boolean isOgg = SoundRecorderPreferenceActivity.isOggFormat(this);

				// The format preference only chooses between the .ogg and .mp3 extensions; the
				// same flag is also passed to the recorder.
				String extension = isOgg ? ".ogg" : ".mp3";
				// A new recorder instance is created for every recording, with this activity as
				// its callback.
				recorder = new Recorder(context);
				recorder.setListener(this);
				remainingSpace.reset();
				remainingSpace.setBitRate(128, 44100);

				isSuccess = recorder.startRecording(fileName, extension, maxSize, mode,
						isOgg);

				// With -1 no file-size limit is given to the calculator; any other value is
				// applied to the file the recorder just opened.
				if (maxSize != -1) {
					remainingSpace.setFileSizeLimit(recorder.getFile(), maxSize);
				}
				if (isSuccess) {
					// The timer and the recording UI start only after recorder.startRecording(...) reports
					// success.
					handler.postDelayed(recordTimer, 10);
					applyState(Constants.ACTION_PLAY);
				}

			} catch (Exception ex) {
				// Any failure while preparing or starting shows the check-card warning and returns
				// false.
				ex.printStackTrace();

				String message = context.getResources().getString(
						R.string.check_your_ad_card);
				String tittle = getString(R.string.title_warning);
				recordingManager.showMessage(tittle, message);
				return false;
			}

			return true;
		}
	}

	/**
	 * Stops the current recording.
	 */
	public final void stopRecording() {
		// Stops the timer and recorder, then checks the file at RecorderService.getCurrentFilePath(). A non-empty
		// file shows the saved state, and a missing file shows the error and dialog. An existing
		// empty file triggers neither. Exceptions are logged and swallowed.
		try {
			// The elapsed-time timer is removed before the recorder stops, so it stops updating
			// the display.
			handler.removeCallbacks(recordTimer);
			recorder.stopRecording();
			stopButton.setEnabled(false);
			recordButton
					.setBackgroundResource(R.drawable.btn_record_seclector);
			String filePath = RecorderService.getCurrentFilePath();
			// The saved file is located through the service's current path, not through the
			// recorder.
			this.file = new File(filePath);
			if (this.file != null && this.file.exists()
					&& this.file.length() > 0) {
				applyState(Constants.ACTION_SORT);
			}

			if (!((this.file != null) && (this.file.exists()))) {
				timerText.setText("0:00:00");
				statusText.setText(context.getResources().getString(R.string.error_to_check_sd_card));
				String message = context.getResources().getString(
						R.string.error_cant_save_file_sd_card);
				try {
					this.file.delete();
				} catch (Exception ee) {
					ee.printStackTrace();
				}
				String title = getString(R.string.title_warning);
				recordingManager.showMessage(title, message);
			} else if (this.file != null) {
				file.length();

			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Update the progress bar during playback.
	 */
	public final void updatePlaybackProgress() {

		// While playing, it moves the bar and the start-time label; for example, 65,400 ms is
		// passed to formatDuration as 65 seconds. The 1000 ms repost below happens whether or not
		// the player is playing.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			progressBar.setProgress(mediaPlayer.getCurrentPosition());
			playPosition = mediaPlayer.getCurrentPosition();
			String playtime = FileActions.formatDuration(playPosition / 1000);
			startTimeText.setText(playtime);
		}
		progressHandler.postDelayed(progressUpdater, 1000);
	}

	@Override
	protected void onDestroy() {
		// Unregisters the five receivers registered in onCreate, so no broadcast reaches this
		// activity after it is destroyed.
		LocalBroadcastManager.getInstance(TabRecorderActivity.this)
				.unregisterReceiver(eventReceiver);
		LocalBroadcastManager.getInstance(TabRecorderActivity.this).unregisterReceiver(
				actionReceiver);
		LocalBroadcastManager.getInstance(TabRecorderActivity.this).unregisterReceiver(
				playStopReceiver);
		LocalBroadcastManager.getInstance(TabRecorderActivity.this).unregisterReceiver(
				recordStateReceiver);
		LocalBroadcastManager.getInstance(TabRecorderActivity.this).unregisterReceiver(
				statusReceiver);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back is passed to the parent activity, so this screen must be hosted inside one;
		// getParent() must not be null.
		getParent().onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		// Initiation
		context = this;
		activity = this;
		// FileActions receives both the context and the activity, which are the same object.
		recordingManager = new FileActions(context, activity);

		inflater = getLayoutInflater();
		mainBody = (LinearLayout) this.findViewById(R.id.rl_main_body);
		// Both layouts are inflated without a parent and attached later with addView.
		recorderView = inflater.inflate(R.layout.child_recorder, null);
		bottomBody = (LinearLayout) this.findViewById(R.id.rl_bottom_body);
		buttonsView = inflater.inflate(R.layout.child_buttons_recorder, null);
		playerLayout = (RelativeLayout) buttonsView
				.findViewById(R.id.ln_recorder_player);
		bottomBody.addView(buttonsView);
		recordingHelper = new IntentBroadcaster(context);

		mainBody.addView(recorderView);
		// The record directory and the total size are read once here; startRecording depends on
		// folderPath being set.
		folderPath = RecorderService.getRecordDir();
		preferences = getSharedPreferences(Constants.SAMPLE_RATE_KEY,
				MODE_PRIVATE);
		fileSize = preferences.getLong(Constants.TOTAL_SIZE_VALUE_EXTRA, 0);
		remainingSpace = new RemainingSpaceCalculator();

		recorder = new Recorder(context);
		recorder.setListener(this);

		timerFormat = getResources().getString(R.string.timer_format);
		remainTimerFormat = getResources().getString(
				R.string.timer_format_remain);
		recordingRemain = getResources().getString(R.string.Recording_remain);
		// View lookups and listener setup share one try block. A failure is logged, and any view
		// field not yet assigned stays null.
		try {
			playPosition = 0;
			durationSeconds = 0;

			recordButton = (ImageButton) findViewById(R.id.btn_recorder_record);
			stopButton = (ImageButton) findViewById(R.id.btn_recorder_stop);
			playButton = (ImageButton) findViewById(R.id.btn_recorder_play);
			timerText = (TextView) findViewById(R.id.recoder_timer);
			remainText = (TextView) findViewById(R.id.recoder_remain);
			statusText = (TextView) findViewById(R.id.recoder_status);
			startTimeText = (TextView) findViewById(R.id.tv_recorder_start_time_play);
			endTimeText = (TextView) findViewById(R.id.tv_recorder_end_time_play);
			progressBar = (SeekBar) findViewById(R.id.progressBar_recorder_player);
			deleteButton = (ImageView) findViewById(R.id.btn_recorder_delete);
			editButton = (ImageView) findViewById(R.id.btn_recorder_edit);
			sendButton = (ImageView) findViewById(R.id.btn_recorder_send);
			menuButton = (ImageView) findViewById(R.id.btn_recorder_menu);
			settingsButton = (ImageView) findViewById(R.id.btn_recorder_settigns);

			// Clearing and re-adding leaves recorderView as the only child of mainBody.
			mainBody.removeAllViews();
			mainBody.addView(recorderView);

			updateRemainingSpace();
			// Starts in the idle layout, which needs every view field above to be set.
			applyState(Constants.ACTION_CANCEL);
			recordButton.setOnClickListener(new RecordToggleClickListener(this));
			progressBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
			settingsButton.setOnClickListener(new OpenPreferencesClickListener(this));
			deleteButton.setOnClickListener(new RecorderDeleteClickListener(this));
			editButton.setOnClickListener(new EditClickListener(this));
			sendButton.setOnClickListener(new ShareClickListener(this));
			menuButton.setOnClickListener(new UploadClickListener(this));

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// register local broadcasts

		LocalBroadcastManager.getInstance(TabRecorderActivity.this).registerReceiver(
				eventReceiver,
				new IntentFilter(Constants.MEDIA_UPDATE_TIME_VALUE_EXTRA));
		// Receivers are registered only after all views exist, because their handlers touch those
		// views.
		LocalBroadcastManager.getInstance(TabRecorderActivity.this).registerReceiver(
				actionReceiver,
				new IntentFilter(Constants.DIALOG_CHOOSE_MENU_RECORDER_ACTION));
		LocalBroadcastManager.getInstance(TabRecorderActivity.this).registerReceiver(
				playStopReceiver,
				new IntentFilter(Constants.TAB_CHANGE_ACTION));
		LocalBroadcastManager.getInstance(TabRecorderActivity.this).registerReceiver(
				recordStateReceiver,
				new IntentFilter(RecorderService.RECORDER_BROADCAST));
		LocalBroadcastManager.getInstance(TabRecorderActivity.this).registerReceiver(
				statusReceiver,
				new IntentFilter(Constants.FILE_STATE_CHANGE_ACTION));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilds the recording UI on return while RecorderService.isRecording() is true. This mirrors
		// ACTION_PLAY but sends no action to the service.
		if (RecorderService.isRecording()) {
			statusText.setText("Recording");
			// Restarts the timer that stopRecording removes, so the elapsed time keeps updating
			// after returning to the screen.
			handler.postDelayed(recordTimer, 10);
			progressBar.setProgress(0);
			mediaPlayer = null;
			startTimeText.setText("");
			endTimeText.setText("");
			recordButton
					.setBackgroundResource(R.drawable.btn_record_stop_seclector);
			stopButton.setEnabled(false);
			playButton.setEnabled(false);
			deleteButton.setEnabled(false);
			sendButton.setEnabled(false);
			editButton.setEnabled(false);
			menuButton.setEnabled(false);
			progressBar.setEnabled(false);
		}

	}

	/**
	 * Play button toggle. With no player or ACTION_RENAME it builds a player and starts it;
	 * ACTION_DETAILS resumes; any other state pauses. Any exception releases and drops the player,
	 * so the next tap rebuilds it.
	 */
	public void playMedia(View view) {

		try {
			// A null player also forces a rebuild whatever playState says, so the next tap after a
			// receiver or the completion listener clears the player starts fresh.
			if (playState == Constants.ACTION_RENAME || mediaPlayer == null) {
				mediaPlayer = new MediaPlayer();
				String filePath = RecorderService.getCurrentFilePath();

				String playtime = "00:00";
				startTimeText.setText(playtime);

				mediaPlayer.setDataSource(filePath);
				mediaPlayer.prepare();
				// Starts from the seek bar's current position; the bar is then reset to 0 and
				// immediately set to the real position by updatePlaybackProgress.
				mediaPlayer.seekTo(progressBar.getProgress());
				mediaPlayer.start();
				progressBar.setProgress(0);
				updatePlaybackProgress();
				/* Setup progressBar */
				progressBar.setMax(mediaPlayer.getDuration());
				durationSeconds = mediaPlayer.getDuration();
				durationSeconds = durationSeconds / 1000;
				// Clips shorter than one second show as 1 s: for example, 400 ms becomes 0 and
				// then 1.
				if (durationSeconds == 0) {
					durationSeconds = 1;

				}
				playtime = FileActions.formatDuration(durationSeconds);
				endTimeText.setText(playtime);
				mediaPlayer
						.setOnCompletionListener(new PlaybackCompletionListener(
								this));
				// ACTION_SHARE also sets playState, so the next tap takes the pause branch.
				applyState(Constants.ACTION_SHARE);

			} else if (playState == Constants.ACTION_DETAILS) {
				recordButton.setVisibility(View.GONE);
				mediaPlayer.start();
				playState = Constants.ACTION_SHARE;
				playButton
						.setBackgroundResource(R.drawable.btn_play_pause_seclector);

			} else {

				// Paused: the record button is available again, and the next tap resumes through
				// the ACTION_DETAILS branch.
				mediaPlayer.pause();
				recordButton.setEnabled(true);
				recordButton.setVisibility(View.VISIBLE);
				playState = Constants.ACTION_DETAILS;
				playButton.setBackgroundResource(R.drawable.btn_play_seclector);

			}

		} catch (Exception ex) {
			ex.printStackTrace();
			// Releasing here means a failed prepare or start leaves no half-built player behind.
			if (mediaPlayer != null) {
				mediaPlayer.release();
			}
			mediaPlayer = null;

		}
	}

	public void stopMedia(View view) {

		// playState is reset before the null check, so the next play tap builds a new player even
		// when no player exists now.
		playState = Constants.ACTION_RENAME;
		if (mediaPlayer != null) {
			mediaPlayer.seekTo(0);
			progressBar.setProgress(0);
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		// The stopped layout is applied whether or not a player existed.
		applyState(Constants.ACTION_DELETE);

	}

}
