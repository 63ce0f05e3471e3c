package com.quaretec.media.audiorecordsimplepro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app as a user does: HomeTabLayoutActivity, then each tab's activity as the tab host
 * would (Robolectric starts no child activity of a TabActivity). The device is the test's to play.
 */
class AppHost {
    HomeTabLayoutActivity home;
    TabRecorderActivity recorder;
    TabPlayerActivity player;
    TabCloudActivity cloud;

    static void freeSpace(long bytes) {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, (int) (bytes / 4096), (int) (bytes / 4096));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's row at position, laid out as on the screen. */
    static View row(ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    AppHost start() {
        // The broadcast manager is a process-wide singleton: drop the one (and the receivers) of an
        // earlier test's app.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        freeSpace(50L * 1024 * 1024);
        home = Robolectric.buildActivity(HomeTabLayoutActivity.class).setup().get();
        recorder = tab(TabRecorderActivity.class);
        player = tab(TabPlayerActivity.class);
        cloud = tab(TabCloudActivity.class);
        return this;
    }

    private <T extends Activity> T tab(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }
}
