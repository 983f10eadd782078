/*
 * Tests the Settings tab. start logs in as PARENT, launches MainActivity and opens Settings; row
 * scrolls the list to a position and returns that row's view; shown returns the fragment currently
 * in the container. Rows 1 to 5 must open their screens, row 6 logs out, and row 0's switch must
 * persist and stop notifications.
 */
package com.renmerix.sbsmschool;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.firebase.messaging.RemoteMessage;
import com.renmerix.sbsmschool.fcm.MyFirebaseMessagingService;
import com.renmerix.sbsmschool.utils.Singleton;
import com.renmerix.sbsmschool.view.activity.MainActivity;
import com.renmerix.sbsmschool.view.activity.PhoneAuthenticationActivity;
import com.renmerix.sbsmschool.view.fragment.ChildListFragment;
import com.renmerix.sbsmschool.view.fragment.DocumentListFragment;
import com.renmerix.sbsmschool.view.fragment.LeaveFragment;
import com.renmerix.sbsmschool.view.fragment.SettingsFragment;
import com.renmerix.sbsmschool.view.fragment.StudentListFragment;
import com.renmerix.sbsmschool.view.fragment.result.ResultFragment;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Settings tab's rows, the notifications switch and logout. */
public class SettingsTest extends AppTest {

    /**
     * Set by start, which every test calls first.
     */
    private MainActivity activity;

    private void openSettings() {
        activity.findViewById(R.id.navigation_settings).performClick();
        // Both conditions are needed because the fragment swap and the inflation of its list
        // happen at different times.
        waitFor(() -> shown() instanceof SettingsFragment && activity.findViewById(R.id.recyclerViewSettings) != null);
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private View row(int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerViewSettings);
        list.scrollToPosition(position);
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the test scrolls
        // first and then waits.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void start() {
        Singleton.getInstance().saveValue(RuntimeEnvironment.getApplication(), "phone", PARENT);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        openSettings();
    }

    @Test
    public void rowsOpenTheirScreens() {
        start();
        Class<?>[] screens = {ChildListFragment.class, StudentListFragment.class, ResultFragment.class, LeaveFragment.class, DocumentListFragment.class};
        for (int i = 0; i < screens.length; i++) {
            // Rows begin at 1 because row 0 holds the switch; reopening Settings after each row
            // puts the list back before the next click.
            row(i + 1).performClick();
            Class<?> screen = screens[i];
            waitFor(() -> screen.isInstance(shown()));
            openSettings();
        }
    }

    @Test
    public void logoutReturnsToLogin() {
        start();
        // Row 6 is logout: the stored phone is cleared, login starts and the main screen finishes.
        row(6).performClick();
        assertEquals("", Singleton.getInstance().getValue(activity, "phone"));
        assertEquals(PhoneAuthenticationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notificationsSwitchOffSilencesPushes() {
        start();
        SwitchButton on = row(0).findViewById(R.id.switch_button);
        assertTrue(on.isChecked());
        on.toggle(false);
        // Reopening builds the row again, so reading the switch back shows the off state was
        // stored rather than left on the old view.
        openSettings();
        assertFalse(((SwitchButton) row(0).findViewById(R.id.switch_button)).isChecked());
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // With the switch on, this message would post notification 1, as in PushTest; zero posted
        // shows it was suppressed.
        service.onMessageReceived(new RemoteMessage.Builder("x@gcm").addData("title", "New notice").addData("body", "b").addData("type", "1").build());
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());
    }
}
