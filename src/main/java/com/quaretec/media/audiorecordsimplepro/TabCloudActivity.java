/*
 * Lists cloud entries from CloudListAdapter above a bar of cloud action buttons, both inflated in
 * onCreate into the shared activity_main frame. Each action reads the adapter's selected position
 * and indexes its file list. Delete opens a confirm dialog whose listener gets the path, send
 * shares the path as plain text through a chooser, and two copy routines put the file name on the
 * clipboard. The adapter is created in onCreate and read by onResume and by every action.
 */
package com.quaretec.media.audiorecordsimplepro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.quaretec.media.audiorecord.adapter.CloudListAdapter;
import com.quaretec.media.audiorecord.utils.Constants;
import com.quaretec.media.audiorecord.utils.FileActions;
import com.quaretec.media.audiorecord.utils.FileInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab that lists cloud entries with delete, send and copy actions. Its two local receivers are
 * registered in onCreate and unregistered in onDestroy.
 */
public class TabCloudActivity extends Activity{
	Context context;
	FileActions fileActions;
	CloudListAdapter adapter;
	private MediaPlayer mediaPlayer;
	private LinearLayout bodyLayout;
	private LinearLayout bottomLayout;
	private LayoutInflater inflater;
	
	private View listFileView;
	private View buttonsView;
	private ListView fileList;
	AlertDialog warningDialog, deleteDialog;
	private Activity activity;
	List<FileInfo> files = new ArrayList<FileInfo>();
	
	ImageView sendButton;
	ImageView deleteButton;
	ImageView copyButton;
	
	/**
	 * Built at field initialisation with this activity, so both exist before onCreate binds
	 * fileReceiver to DIALOG_CHOOSE_MENU_CLOUD_ACTION and linkReceiver to UPLOAD_FILE_ACTION.
	 */
	private BroadcastReceiver fileReceiver = new CloudActionReceiver(this);
	private BroadcastReceiver linkReceiver = new CloudRefreshReceiver(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView or Android throws, so these two
		// calls cannot be swapped.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_main);
		
		this.context = this;
		this.activity = this;
		this.fileActions = new FileActions(context, activity);
		
		this.inflater = this.getLayoutInflater();
		this.bodyLayout = (LinearLayout)findViewById(R.id.rl_main_body);
		
		this.listFileView = this.inflater.inflate(R.layout.child_list_file, null);
		
		this.bottomLayout = (LinearLayout)findViewById(R.id.rl_bottom_body);
		this.buttonsView = this.inflater.inflate(R.layout.child_buttons_cloud, null);
		
		// Attached before the try block because the three buttons are found with the activity's
		// findViewById, which only searches views already in its window.
		this.bottomLayout.addView(this.buttonsView);
		
		try{
			// Found on listFileView itself because that view is only added to bodyLayout a few
			// lines later.
			this.fileList = (ListView)this.listFileView.findViewById(R.id.list_file);
			
			deleteButton = (ImageView)this.findViewById(R.id.btn_cloud_delete);
			sendButton = (ImageView)this.findViewById(R.id.btn_cloud_send);
			copyButton = (ImageView)this.findViewById(R.id.btn_cloud_copy_clipboard);
			
			this.bodyLayout.removeAllViews();
			this.bodyLayout.addView(this.listFileView);
			
			adapter = new CloudListAdapter(this.activity, this.context, this.mediaPlayer);
			this.fileList.setAdapter(adapter);
			
			// Set once from the initial list size; with no entries all three buttons are disabled,
			// since each action indexes the selected entry.
			if(adapter.getFiles().size() > 0){
				deleteButton.setEnabled(true);
				sendButton.setEnabled(true);
				copyButton.setEnabled(true);
			}else{
				deleteButton.setEnabled(false);
				sendButton.setEnabled(false);
				copyButton.setEnabled(false);
			}
		}catch(Exception e){e.printStackTrace();}
		
		// Registered outside the try, so the receivers are active even if the view setup above
		// failed and was only printed.
		LocalBroadcastManager.getInstance(this).registerReceiver(this.fileReceiver, new IntentFilter(Constants.DIALOG_CHOOSE_MENU_CLOUD_ACTION));
		LocalBroadcastManager.getInstance(this).registerReceiver(this.linkReceiver, new IntentFilter(Constants.UPLOAD_FILE_ACTION));
	}
	
	/**
	 * Keeps the dialog in warningDialog, shows it and returns it; both callers ignore the result.
	 */
	private AlertDialog showWarning(String message){
	   warningDialog = new AlertDialog.Builder(this)
	     .setTitle("Warning")
	     .setMessage(message)
	     .setIcon(android.R.drawable.ic_dialog_alert)
	     .setPositiveButton("Ok", new DismissCancelListener(this))
	     .create();
	   
	    warningDialog.show();
	   
	    return warningDialog;
	}
	
	// Copies the name of the selected file to the system clipboard
	static void copyNameToClipboard(TabCloudActivity activity){
		// With an empty list this get throws IndexOutOfBoundsException, which propagates to the
		// caller.
		int selected = activity.adapter.getSelectedPosition();
		String fileName = activity.adapter.getFiles().get(selected).getFile().getName();
		// Below HONEYCOMB (API 11) only the text-based android.text.ClipboardManager exists; later
		// levels take a ClipData whose label is empty.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB){
			((ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE)).setText(fileName);
		}else{
			((android.content.ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE))
					.setPrimaryClip(ClipData.newPlainText("", fileName));
		}
	}
	
  @Override
  public void onResume(){
	super.onResume();
	adapter.notifyDataSetChanged();
  }
  
	/**
	 * getParent() is the enclosing activity when this one runs as an embedded tab, so the tab host
	 * handles back rather than this tab alone.
	 */
	@Override
	public void onBackPressed(){
	  // Getting Activity and calling onBackPressed Methode
	  this.getParent().onBackPressed();
	}
	
    @Override
    protected void onDestroy()
    {
      // LocalBroadcastManager is a process-wide singleton, so receivers left registered would keep
      // getting broadcasts after this activity is gone.
      LocalBroadcastManager.getInstance(this).unregisterReceiver(this.fileReceiver);
      LocalBroadcastManager.getInstance(this).unregisterReceiver(this.linkReceiver);
      
      super.onDestroy();
    }
	
	public void upload(View unused){
		
	}
	
	/**
	 * Same selected-name lookup as copyNameToClipboard, but copying goes through
	 * FileActions.copyText; with no try block, an empty list's IndexOutOfBoundsException escapes
	 * the click.
	 */
	public void copyclipboard(View unused){
		int selected = adapter.getSelectedPosition();
		String fileName = adapter.getFiles().get(selected).getFile().getName();
		fileActions.copyText(fileName);
	}
	
	public void edit(View unused){
	}
	
	/**
	 * Nothing is deleted here: the path goes to DeleteConfirmListener, which acts only when Yes is
	 * tapped, while No goes to DismissDialogListener. Lookup failures, including an empty list,
	 * are caught and printed.
	 */
	public void delete(View unused){
		
		try{
			String title = this.getResources().getString(R.string.delete_link_title);
			String message = this.getResources().getString(R.string.delete_link_message);
	    	
			int selected = adapter.getSelectedPosition();
		    String fullpath = adapter.getFiles().get(selected).getFile().getPath();
		    
		    if(fullpath != null){
		    	deleteDialog = new AlertDialog.Builder(this).setTitle(title).setMessage(message)
		    			.setIcon(android.R.drawable.ic_dialog_alert)
		    			.setPositiveButton(this.getResources().getString(android.R.string.yes), new DeleteConfirmListener(this, fullpath))
		    			.setNegativeButton(this.getResources().getString(android.R.string.no), new DismissDialogListener(this)).create();
		    	deleteDialog.show();
		    }else{
		    	this.showWarning(this.getResources().getString(R.string.delete_file_no_file));
		    }
		}catch(Exception e){e.printStackTrace();}
		
	}
	
	/**
	 * Shares the path string as EXTRA_TEXT, not the file content, with the recorder subject and
	 * one empty recipient; createChooser lets the user pick the target app each time.
	 */
	public void send(View unused){
		try{
			int selected = adapter.getSelectedPosition();
		    String fullpath = adapter.getFiles().get(selected).getFile().getPath();
		    if(fullpath != null){
		    	try{
		    		Intent intent = new Intent(Intent.ACTION_SEND); 
			    	intent.setType("text/plain"); 
			    	intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "" }); 
			    	intent.putExtra(Intent.EXTRA_SUBJECT, this.getResources().getString(R.string.title_audio_file_from_recorder)); 
			    	
			    	intent.putExtra(Intent.EXTRA_TEXT,fullpath);
			    	
			    	context.startActivity(Intent.createChooser(intent, this.getResources().getString(R.string.upload_share_your_link))); 
		    	}catch(Exception e){e.printStackTrace();}
		       
		    }else{
		    	this.showWarning("No file was selected!");
		    }
		}catch(Exception e){e.printStackTrace();}
	}
	
	public void playMedia(View unused){
		
	}
	
	public void stopMedia(View unused){
		
	}
}
