/*
 * Lists the recordings under RecorderService.getRecordDir() through RecordingListAdapter, above a
 * player bar with delete, edit, share, menu, play and stop controls. onCreate builds the views and
 * enables the actions from the initial list size. It then attaches click listeners that each
 * receive this activity, and registers three local receivers. refreshFileList edits the adapter's
 * list and selection in place and redraws, and playMedia hands the selected recording to an
 * external audio app. Everything after onCreate relies on the adapter it creates.
 */
package com.quaretec.media.audiorecordsimplepro;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.misoundrecorder.RecorderService;
import com.quaretec.media.audiorecord.adapter.RecordingListAdapter;
import com.quaretec.media.audiorecord.utils.Constants;
import com.quaretec.media.audiorecord.utils.FileActions;
import com.quaretec.media.audiorecord.utils.FileInfo;
import com.quaretec.media.audiorecord.utils.IntentBroadcaster;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TabPlayerActivity extends Activity{
	private Context context;
	ListView fileList;
	RecordingListAdapter adapter;
	
	IntentBroadcaster playerHelper;
	FileActions fileActions;
	
	private SharedPreferences settings;
	long savedPosition = 0;
	ImageButton recordButton;
	private ImageButton stopButton;
	private ImageButton playButton;
	Activity activity;
	String currentPath;
	TextView startTimeView, endTimeView;
	SeekBar progressBar;
	
	/**
	 * Each receiver holds this activity. onCreate binds actionReceiver to the player menu action,
	 * refreshReceiver to stop-and-save and statusReceiver to file state changes.
	 */
	private BroadcastReceiver statusReceiver = new PlayerStatusReceiver(this);
	private BroadcastReceiver actionReceiver = new PlayerActionReceiver(this);
	private BroadcastReceiver refreshReceiver = new PlayerListRefreshReceiver(this);
	
	private RelativeLayout playerLayout;
	private LinearLayout bodyLayout;
	private LinearLayout bottomLayout;
	private LayoutInflater inflater;
	
	private View listFileView;
	private View buttonsView;
	
	List<FileInfo> files = new ArrayList<FileInfo>();
	
	ImageView deleteButton, editButton, menuButton, sendButton;
	
	// Updates the list after the selected file was deleted or replaced by a new file
	static void refreshFileList(TabPlayerActivity activity, int state, String newPath){
		if(state == Constants.ACTION_SORT_BY_DATE){
			activity.adapter.getFiles().remove(activity.adapter.getSelectedPosition());
			// Removal trace: with 3 files and entry 2 selected, 2 remain and the selection steps
			// back to 1. With entry 1 of 3 selected it stays 1, which is now the next file.
			// Removing the only file leaves selection 0 and disables delete, send, edit and menu.
			if(activity.adapter.getSelectedPosition() >= activity.adapter.getFiles().size()){
				if(activity.adapter.getSelectedPosition() != 0){
					activity.adapter.setSelectedPosition(activity.adapter.getSelectedPosition() - 1);
				}else{
					activity.adapter.setSelectedPosition(0);
					activity.deleteButton.setEnabled(false);
					activity.sendButton.setEnabled(false);
					activity.editButton.setEnabled(false);
					activity.menuButton.setEnabled(false);
				}
			}
		}else if(state == Constants.ACTION_UPLOAD){
			// The selected entry keeps its place and gets a new File for newPath; a null newPath
			// makes the File constructor throw NullPointerException.
			int selected = activity.adapter.getSelectedPosition();
			File file = new File(newPath);
			activity.adapter.getFiles().get(selected).setFile(file);
			activity.adapter.setSelectedPosition(selected);
		}
		// Runs for every state, so any other value only redraws the list.
		activity.adapter.notifyDataSetChanged();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// As in the cloud tab, this must come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_main);
		
		this.context = this;
		this.activity = this;
		this.fileActions = new FileActions(context, activity);
		
		this.inflater = this.getLayoutInflater();
		this.bodyLayout = (LinearLayout)findViewById(R.id.rl_main_body);
		
		this.listFileView = this.inflater.inflate(R.layout.child_list_file, null);
		
		this.bottomLayout = (LinearLayout)findViewById(R.id.rl_bottom_body);
		this.buttonsView = this.inflater.inflate(R.layout.child_buttons_player, null);
		this.playerLayout = (RelativeLayout)buttonsView.findViewById(R.id.ln_player_player);
		this.recordButton = (ImageButton)buttonsView.findViewById(R.id.btn_player_record);
		// The player bar layout carries a record button that this tab hides; GONE also frees its
		// space.
		recordButton.setVisibility(View.GONE);
		
		// Attached before the try block, whose button and label lookups use the activity's
		// findViewById and so only find views already in the window.
		this.bottomLayout.addView(this.buttonsView);
		
		currentPath = RecorderService.getRecordDir();
		// savedPosition is 0 when the key is absent.
		settings = getSharedPreferences(Constants.SAMPLE_RATE_KEY, MODE_PRIVATE);
        savedPosition = settings.getLong(Constants.TOTAL_SIZE_VALUE_EXTRA, 0);
       
       this.playerHelper = new IntentBroadcaster(this);
        
		try{
			// Found on listFileView because that view joins bodyLayout only a few lines later.
			this.fileList = (ListView)this.listFileView.findViewById(R.id.list_file);
			
			playButton = (ImageButton)this.findViewById(R.id.btn_player_play);
			stopButton = (ImageButton)this.findViewById(R.id.btn_player_stop);
			
			startTimeView = (TextView)this.findViewById(R.id.tv_player_start_time_play);
			endTimeView = (TextView)this.findViewById(R.id.tv_player_end_time_play);
			progressBar = (SeekBar)this.findViewById(R.id.progressBar_player_player);
			
			deleteButton = (ImageView)this.findViewById(R.id.btn_player_delete);
			editButton = (ImageView)this.findViewById(R.id.btn_player_edit);
			sendButton = (ImageView)this.findViewById(R.id.btn_player_send);
			menuButton = (ImageView)this.findViewById(R.id.btn_player_menu);

			startTimeView.setText("");
			endTimeView.setText("");
			
			this.bodyLayout.removeAllViews();
			this.bodyLayout.addView(this.listFileView);
			
			File rootPath = new File(currentPath);
			
			adapter = new RecordingListAdapter(this.activity, this.context, rootPath);
			this.fileList.setAdapter(adapter);
			// Scrolls the list to the adapter's selected entry when the tab opens.
			this.fileList.setSelection(adapter.getSelectedPosition());
			adapter.notifyDataSetChanged();
			
			// Play and the four file actions all need a selected entry, so they are disabled
			// together when the folder holds no recordings.
			if(adapter.getFiles().size() > 0){
				deleteButton.setEnabled(true);
				sendButton.setEnabled(true);
				editButton.setEnabled(true);
				menuButton.setEnabled(true);
				playButton.setEnabled(true);
			}else{
				playButton.setEnabled(false);
				deleteButton.setEnabled(false);
				sendButton.setEnabled(false);
				editButton.setEnabled(false);
				menuButton.setEnabled(false);
			}
			
			// Nothing is playing at creation, so stop starts disabled, play shows its play
			// selector, and the progress bar and time labels are reset.
			stopButton.setEnabled(false);
			playButton.setBackgroundResource(R.drawable.btn_play_seclector);
			
			progressBar.setProgress(0);
			startTimeView.setText("");
			endTimeView.setText("");
			
			deleteButton.setOnClickListener(new PlayerDeleteClickListener(this));
			editButton.setOnClickListener(new PlayerEditClickListener(this));
			sendButton.setOnClickListener(new PlayerShareClickListener(this));
			menuButton.setOnClickListener(new PlayerUploadClickListener(this));
		}catch(Exception e){e.printStackTrace();}
		
		// Registered outside the try, so broadcasts reach the receivers even if the view setup
		// above failed.
		LocalBroadcastManager.getInstance(this).registerReceiver(this.actionReceiver, new IntentFilter(Constants.DIALOG_CHOOSE_MENU_PLAYER_ACTION));
		LocalBroadcastManager.getInstance(this).registerReceiver(this.refreshReceiver, new IntentFilter(Constants.STOP_RECORD_AND_SAVE_ACTION));
		LocalBroadcastManager.getInstance(this).registerReceiver(this.statusReceiver, new IntentFilter(Constants.FILE_STATE_CHANGE_ACTION));
	}
	
    @Override
  public void onResume(){
	super.onResume();
  }
  
	/**
	 * getParent() is the hosting activity when this tab is embedded, so back is handled by the tab
	 * host.
	 */
	@Override
	public void onBackPressed(){
	  // Getting Activity and calling onBackPressed Methode
	  this.getParent().onBackPressed();
	}
	  
	final void playMedia()
    {
      Intent intent = new Intent(Intent.ACTION_VIEW);
	  intent.setType("audio/*");
	  int selected = adapter.getSelectedPosition();
	  String fullpath = adapter.getFiles().get(selected).getFile().getPath();
	  File f = new File(fullpath);
	  intent.setDataAndType(Uri.fromFile(f), "audio/*");
	  this.startActivity(intent);
    }
  
  @Override
  protected void onDestroy()
  {
    // LocalBroadcastManager is process-wide, so each receiver must be removed here or it keeps
    // getting broadcasts after the activity is destroyed.
    LocalBroadcastManager.getInstance(this).unregisterReceiver(this.actionReceiver);
    LocalBroadcastManager.getInstance(this).unregisterReceiver(this.refreshReceiver);
    LocalBroadcastManager.getInstance(this).unregisterReceiver(this.statusReceiver);
    super.onDestroy();
  }
}
