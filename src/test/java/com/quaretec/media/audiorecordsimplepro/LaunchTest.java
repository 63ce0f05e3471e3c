/*
 * Starts the app through AppHost, selects each of the three tabs of the home TabHost in turn, and
 * prints every visible view that has an id or text. It then checks the starting state of the ad
 * view, the record folder and the tab buttons. The second test builds each tab activity on its
 * own, destroys it, and compares the size of LocalBroadcastManager's receiver map before and
 * after. The counts are equal only when every receiver a tab registers during setup is removed
 * again when it is destroyed.
 */
package com.quaretec.media.audiorecordsimplepro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.android.misoundrecorder.RecorderService;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The launch, and the README's start command: it prints what each tab shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launchShowsThreeTabsWithTheirScreens() throws InterruptedException {
        AppHost app = new AppHost().start();
        TabHost tabHost = app.home.getTabHost();
        // The two arrays are indexed by tab position, so setCurrentTab(i) must bring up the tab
        // whose tag is tags[i] and whose activity is screens[i].
        Activity[] screens = { app.recorder, app.player, app.cloud };
        String[] tags = { "Recorder", "Player", "Cloud" };
        for (int i = 0; i < tags.length; i++) {
            tabHost.setCurrentTab(i);
            assertEquals(tags[i], tabHost.getCurrentTabTag());
            System.out.println("== " + tabHost.getCurrentTabTag() + " tab");
            print(screens[i].getWindow().getDecorView(), "  ");
        }
        // Two seconds after the start, a thread asks the ad stand-in for an ad on the UI thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Polls at most 100 times with 20 ms sleeps, about two seconds of wall time, because the
        // ad request comes from another thread. The loop stops as soon as the ad view is visible;
        // if it never becomes visible, the visibility assertion below fails.
        for (int i = 0; i < 100 && app.home.adView.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            AppHost.idle();
        }
        System.out.println("== below the tabs");
        print(app.home.findViewById(R.id.adView), "  ");

        // The expected folder is "Records" under external storage, ending in a slash.
        assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Records/",
                RecorderService.getRecordDir());
        assertEquals(View.VISIBLE, app.home.findViewById(R.id.adView).getVisibility());
        assertTrue(app.recorder.findViewById(R.id.btn_recorder_record).isEnabled());
        assertFalse(app.recorder.findViewById(R.id.btn_recorder_play).isEnabled());
        assertEquals(0, ((ListView) app.player.findViewById(R.id.list_file)).getCount());
        assertFalse(app.player.findViewById(R.id.btn_player_delete).isEnabled());
        assertFalse(app.cloud.findViewById(R.id.btn_cloud_delete).isEnabled());
    }

    @Test
    public void tabsDestroyedByTheTabHostStopListening() {
        AppHost app = new AppHost().start();
        // getField returns the map itself rather than a copy, so later size() calls see receivers
        // as they are added and removed.
        Map<?, ?> receivers = ReflectionHelpers.getField(LocalBroadcastManager.getInstance(app.home), "mReceivers");
        int before = receivers.size();
        for (Class<? extends Activity> tab : Arrays.asList(TabRecorderActivity.class, TabPlayerActivity.class,
                TabCloudActivity.class)) {
            // These activities are separate from the ones AppHost started. setup() creates, starts
            // and resumes each one, and destroy() runs its teardown.
            Robolectric.buildActivity(tab).setup().destroy();
        }
        assertEquals(before, receivers.size());
    }

    /**
     * A view that is not visible is skipped together with its whole subtree. A visible group with
     * no id or text prints nothing itself, but its children are still walked with two more spaces
     * of indent.
     */
    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // getResourceEntryName gives the bare entry name, such as "btn_recorder_record", with no
        // package or type prefix.
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + text + (view.isEnabled() ? "" : " (disabled)"));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
