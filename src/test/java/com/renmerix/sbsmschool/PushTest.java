/*
 * Checks that a data message becomes a notification and that tapping it opens the right screen.
 * tap delivers the message to the messaging service, looks up the posted notification by an id
 * equal to the numeric type, checks its title and text, then builds MainActivity from the
 * notification's saved content intent and returns the fragment it shows. The tests check that type
 * and title choose the fragment, and that studentId reaches it as the "childid" argument.
 */
package com.renmerix.sbsmschool;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.google.firebase.messaging.RemoteMessage;
import com.renmerix.sbsmschool.fcm.MyFirebaseMessagingService;
import com.renmerix.sbsmschool.utils.Singleton;
import com.renmerix.sbsmschool.view.activity.MainActivity;
import com.renmerix.sbsmschool.view.fragment.EventListFragment;
import com.renmerix.sbsmschool.view.fragment.HomeWorkFragmentNew;
import com.renmerix.sbsmschool.view.fragment.NoticeListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A data message becomes a notification whose tap opens the main screen on its subject. */
public class PushTest extends AppTest {

    /** Delivers a data message and returns the screen its notification (id = type) opens. */
    static Fragment tap(String title, String type, String studentId) {
        Context app = RuntimeEnvironment.getApplication();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        RemoteMessage.Builder message = new RemoteMessage.Builder("x@gcm").addData("title", title).addData("body", "Details of " + title).addData("type", type);
        // studentId is optional; events and notices are sent without it.
        if (studentId != null) message.addData("studentId", studentId);
        service.onMessageReceived(message.build());
        // The notification id is the type parsed as an int, so a non-numeric type throws
        // NumberFormatException here.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(Integer.parseInt(type));
        assertEquals(title, notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Details of " + title, notification.extras.getString(Notification.EXTRA_TEXT));
        // Stored before the launch so MainActivity starts logged in and acts on the intent.
        Singleton.getInstance().saveValue(app, "phone", PARENT);
        // getSavedIntent gives the intent inside the PendingIntent, which is what a tap would
        // send.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void homeworkNotificationOpensTheChildsHomework() {
        Fragment shown = tap("Homework Notification", "1", "101");
        assertTrue(shown instanceof HomeWorkFragmentNew);
        assertEquals("101", shown.getArguments().getString("childid"));
    }

    @Test
    public void titlesChooseTheScreen() {
        // Type 2 with this title also opens homework for the given child; types 3 and 4 open
        // events and notices.
        Fragment shown = tap("Displine Reminder", "2", "102");
        assertTrue(shown instanceof HomeWorkFragmentNew);
        assertEquals("102", shown.getArguments().getString("childid"));
        assertTrue(tap("Annual Sports Event", "3", null) instanceof EventListFragment);
        assertTrue(tap("New notice for parents", "4", null) instanceof NoticeListFragment);
    }
}
