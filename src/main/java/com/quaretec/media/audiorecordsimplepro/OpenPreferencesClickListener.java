/*
 * Click listener that opens SoundRecorderPreferenceActivity. It builds the intent from the
 * recorder activity's context field and starts it through the activity itself.
 */
package com.quaretec.media.audiorecordsimplepro;

import android.content.Intent;
import android.view.View;

import com.android.misoundrecorder.SoundRecorderPreferenceActivity;

final class OpenPreferencesClickListener implements android.view.View.OnClickListener {
    final TabRecorderActivity activity;

    OpenPreferencesClickListener(TabRecorderActivity tabrecorderactivity) {
        activity = tabrecorderactivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity.context, SoundRecorderPreferenceActivity.class);
        activity.startActivity(intent);
    }
}
