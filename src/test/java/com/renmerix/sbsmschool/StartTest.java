/*
 * Starts MainActivity under Robolectric in two states and checks where it leads. With no phone
 * stored, it must start PhoneAuthenticationActivity and finish itself. With the parent phone saved
 * through Singleton, it must host NoticeListFragment and fill its list. The phone is saved before
 * setup(), because setup() already drives the activity through create, start and resume.
 */
package com.renmerix.sbsmschool;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.renmerix.sbsmschool.utils.Singleton;
import com.renmerix.sbsmschool.view.activity.MainActivity;
import com.renmerix.sbsmschool.view.activity.PhoneAuthenticationActivity;
import com.renmerix.sbsmschool.view.fragment.NoticeListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher opens the login screen when logged out and the notices when logged in. */
public class StartTest extends AppTest {

    @Test
    public void loggedOutStartOpensLogin() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // getNextStartedActivity takes the oldest intent the shadow recorded, so the login screen
        // must be the first activity started; if none was started, next is null and the following
        // line throws instead of failing the assertion.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhoneAuthenticationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loggedInStartShowsNotices() {
        Singleton.getInstance().saveValue(RuntimeEnvironment.getApplication(), "phone", PARENT);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof NoticeListFragment);
        RecyclerView list = activity.findViewById(R.id.recyclerViewNoticeList);
        // The notices load asynchronously, so waitFor holds the test until the adapter has any
        // rows; an exact check made at once could see an empty list.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(11, list.getAdapter().getItemCount()); // first page of 10 and the loading footer
    }
}
