/*
 * Main screen hosting three tabs, each running its own activity for recording, playback and cloud
 * files. In onCreate it sets the external-storage recording path on RecorderService, builds the
 * tabs and wires a tab-change listener. The ad banner starts hidden and gets an ad listener, and
 * DelayedAdRunnable is posted to run two seconds later. Pause and destroy are forwarded to the
 * banner.
 */
package com.quaretec.media.audiorecordsimplepro;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.Window;
import android.widget.TabHost;

import com.android.misoundrecorder.RecorderService;
import com.google.android.gms.ads.AdView;
import com.quaretec.media.audiorecord.utils.Constants;
import com.quaretec.media.audiorecord.utils.RecorderFolder;

/**
 * Main home tabs
 *
 */
@SuppressWarnings("deprecation")
public class HomeTabLayoutActivity extends TabActivity{
	Context context;
	AdView adView;
	String storagePath;
	
	private Runnable delayedTask = new DelayedAdRunnable(this);
	
	/**
	 * Sends the tab-change action as a local broadcast
	 */
	static void sendLocalBroadcast(HomeTabLayoutActivity activity) {
		// The broadcast reaches only receivers registered through LocalBroadcastManager within
		// this app process.
		Intent intent = new Intent(Constants.TAB_CHANGE_ACTION);
		LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_home_tab);
		// Example: with external storage at /storage/emulated/0 and file_path "Rec", the path is
		// "/storage/emulated/0/Rec/", ending in a slash.
		this.storagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.file_path) + "/";
		RecorderService.setStoragePath(this.storagePath);
		RecorderFolder.updateFolderName();

		final TabHost tabHost = getTabHost();
		context = this;
		TabHost.TabSpec tabSpec;
		
		Intent intent;
		
		tabSpec = tabHost.newTabSpec("Recorder");
		tabSpec.setIndicator("Recorder");
		intent = new Intent(this, TabRecorderActivity.class);
		tabSpec.setContent(intent);
		
		TabHost.TabSpec tabSpec1 = tabHost.newTabSpec("Player");
		tabSpec1.setIndicator("Player");
		intent = new Intent(this, TabPlayerActivity.class);
		tabSpec1.setContent(intent);
		
		TabHost.TabSpec tabSpec2 = tabHost.newTabSpec("Cloud");
		tabSpec2.setIndicator("Cloud");
		intent = new Intent(this, TabCloudActivity.class);
		tabSpec2.setContent(intent);

		// Added in this order, so the recorder tab at index 0 is the one shown first.
		tabHost.addTab(tabSpec); // Adding recorder tab
		tabHost.addTab(tabSpec1); // Adding player tab
		tabHost.addTab(tabSpec2); // Adding cloud tab
		
		tabHost.setOnTabChangedListener(new TabChangeListener(this));
		
		adView = (AdView) this.findViewById(R.id.adView);
		// Starts hidden; later visibility changes are left to AdVisibilityListener and the delayed
		// task.
		adView.setVisibility(View.GONE);
		
		adView.setAdListener(new AdVisibilityListener(this));
		
        Handler handler = new Handler();
        // The Handler is created on the UI thread here, so delayedTask runs on that thread about
        // 2000 ms later.
        handler.postDelayed(delayedTask, 2000);
	}
	
	@Override
	public void onDestroy() {
		// The banner is released before the superclass teardown; the null check covers a call made
		// before adView was assigned.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}
}
