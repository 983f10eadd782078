/*
 * Drives the health flow. Settings row 1 opens ChildListFragment, and a tap on the first child
 * opens that child's checkups. settingsRow and shown are shared with other tests. The tests cover
 * paging with an offline attempt and back navigation, leaving the checkups before the server's
 * reply is handled, and the child list's retry after an offline start.
 */
package com.renmerix.sbsmschool;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renmerix.sbsmschool.view.activity.MainActivity;
import com.renmerix.sbsmschool.view.fragment.ChildListFragment;
import com.renmerix.sbsmschool.view.fragment.SettingsFragment;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings -> Health Checkup -> the children -> a child's checkups, paged; back to the children and to Settings. */
public class HealthTest extends AppTest {

    /** Starts logged in on the Settings tab and taps its row. */
    static MainActivity settingsRow(int row) {
        // HomeworkTest.start stores PARENT's phone before the activity is built, so the activity
        // opens logged in.
        MainActivity activity = HomeworkTest.start(R.id.navigation_settings);
        waitFor(() -> activity.findViewById(R.id.recyclerViewSettings) != null);
        HomeworkTest.tap(activity.findViewById(R.id.recyclerViewSettings), row);
        return activity;
    }

    static Fragment shown(MainActivity activity) {
        // Whatever fragment the container holds now, which is the screen the user sees.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void childCheckupsPagedAndBack() {
        MainActivity activity = settingsRow(1);
        waitFor(() -> activity.findViewById(R.id.recyclerViewChildList) != null);
        HomeworkTest.tap(activity.findViewById(R.id.recyclerViewChildList), 0);
        waitFor(() -> activity.findViewById(R.id.titleTV) != null);
        // The title joins a fixed phrase and the tapped child's name.
        assertEquals("Health Checkup for Aarav Sharma", ((TextView) activity.findViewById(R.id.titleTV)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerViewNoticeList);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(11, list.getAdapter().getItemCount()); // first page of 10 and the loading footer
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        List<String> first = texts(list.findViewHolderForAdapterPosition(0).itemView);
        // containsAll allows other labels in the row; the list is printed if the check fails.
        assertTrue(first.toString(), first.containsAll(List.of("10 Dec 2024", "130 cm", "30 kg", "Healthy")));
        online(false); // the end reached offline: no page 2, but the next scroll online asks again
        list.scrollBy(0, 10000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // Still the first page and the footer: nothing was loaded offline.
        assertEquals(11, list.getAdapter().getItemCount());
        online(true);
        // The list must move up before moving down, since a scroll down from the bottom would not
        // move it and so would not be seen as reaching the end.
        list.scrollBy(0, -10);
        list.scrollBy(0, 10000);
        waitFor(() -> list.getAdapter().getItemCount() == 12); // the last 2, no footer

        // Both screens were added to the back stack, so two presses return through the child list
        // to Settings.
        activity.onBackPressed();
        waitFor(() -> shown(activity) instanceof ChildListFragment);
        activity.onBackPressed();
        waitFor(() -> shown(activity) instanceof SettingsFragment);
    }

    @Test
    public void checkupsLeftBeforeTheirReply() throws InterruptedException {
        MainActivity activity = settingsRow(1);
        waitFor(() -> activity.findViewById(R.id.recyclerViewChildList) != null);
        HomeworkTest.tap(activity.findViewById(R.id.recyclerViewChildList), 0);
        // Runs the pending commit at once, so the checkups screen is created and sends its
        // request.
        activity.getSupportFragmentManager().executePendingTransactions(); // the checkups are asked for
        activity.onBackPressed();
        // Pops the screen at once, before any reply can be handled.
        activity.getSupportFragmentManager().executePendingTransactions(); // and the screen is gone
        // A real pause lets the reply arrive on its thread and post its handling to the main
        // looper, which then runs against a screen that is gone. The test passes if that handling
        // does not crash and the child list is shown.
        Thread.sleep(500); // the reply has come back and waits on the main looper
        waitFor(() -> shown(activity) instanceof ChildListFragment);
    }

    @Test
    public void offlineChildrenRetry() {
        MainActivity activity = HomeworkTest.start(R.id.navigation_settings);
        waitFor(() -> activity.findViewById(R.id.recyclerViewSettings) != null);
        // The network goes off before the tap, so the child list's first load finds no connection.
        online(false);
        HomeworkTest.tap(activity.findViewById(R.id.recyclerViewSettings), 1);
        waitFor(() -> activity.findViewById(R.id.noIntenetConnectedLayout) != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noIntenetConnectedLayout).getVisibility());
        online(true);
        activity.findViewById(R.id.retryBtn).performClick();
        // Back online, the retry loads the children; an adapter being set shows that the data
        // arrived.
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.recyclerViewChildList)).getAdapter() != null);
    }
}
