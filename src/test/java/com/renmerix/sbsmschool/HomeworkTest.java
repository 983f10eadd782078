/*
 * Drives the homework tab as PARENT: the children list, then the first child's homework for today,
 * for yesterday and for two days ago. It also covers offline starts and offline day picks. start,
 * tap, pickDay and homework are shared with the other tests in the package.
 */
package com.renmerix.sbsmschool;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.renmerix.sbsmschool.utils.Singleton;
import com.renmerix.sbsmschool.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Homework tab -> the parent's children -> a child's homework by day. */
public class HomeworkTest extends AppTest {

    static MainActivity start(int tab) {
        // The phone is stored after AppTest cleared the preferences and before the activity is
        // built, so MainActivity opens logged in as PARENT.
        Singleton.getInstance().saveValue(RuntimeEnvironment.getApplication(), "phone", PARENT);
        // setup takes the activity through create, start and resume, so its views exist for the
        // tab click.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(tab).performClick();
        return activity;
    }

    /** Waits for the list's row and taps it. */
    static void tap(RecyclerView list, int position) {
        // Rows are bound only after layout and the server's reply, so the tap waits for the
        // holder.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Picks the day daysAgo in the calendar dialog the header opens, as the user presses OK. */
    static void pickDay(MainActivity activity, int daysAgo) {
        activity.findViewById(R.id.calenderLayout).performClick();
        // The day is counted back from the JVM's current date, so the test does not depend on a
        // fixed calendar day.
        LocalDate day = LocalDate.now().minusDays(daysAgo);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so March, with getMonthValue 3, is passed as 2.
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // Pressing OK runs the dialog's date-set listener, as a user would.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work that the OK press posted, including the new request for that day.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView homework(MainActivity activity) {
        // Opens the first child's homework and waits for the list and its adapter.
        tap(activity.findViewById(R.id.recyclerViewChildList), 0);
        waitFor(() -> activity.findViewById(R.id.homework_list) != null);
        RecyclerView work = activity.findViewById(R.id.homework_list);
        waitFor(() -> work.getAdapter() != null);
        return work;
    }

    @Test
    public void childHomeworkByDay() {
        MainActivity activity = start(R.id.navigation_homework);
        waitFor(() -> activity.findViewById(R.id.recyclerViewChildList) != null);
        RecyclerView children = activity.findViewById(R.id.recyclerViewChildList);
        waitFor(() -> children.getAdapter() != null);
        // PARENT has two children.
        assertEquals(2, children.getAdapter().getItemCount());
        waitFor(() -> children.findViewHolderForAdapterPosition(1) != null);
        assertTrue(texts(children.findViewHolderForAdapterPosition(1).itemView).contains("Diya Sharma"));
        waitForPicture(children, 0, R.id.childPic);

        RecyclerView work = homework(activity);
        assertEquals("Aarav Sharma", ((TextView) activity.findViewById(R.id.childName)).getText().toString());
        assertEquals(2, work.getAdapter().getItemCount()); // today's two entries: asked for today as dd-MM-yyyy
        waitFor(() -> work.findViewHolderForAdapterPosition(0) != null);
        WebView text = work.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.homework_description);
        assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data.contains("English: write ten sentences"));
        waitForPicture(work, 1, R.id.homeWorkImage); // picture "\"uploads\/homework\/maths 4.2.png\"": cleaned
        // The loader is hidden once the picture has loaded.
        assertEquals(View.GONE, work.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageLoader).getVisibility());
        View reused = NoticesTest.reused(work, 0, 1); // no picture, then a picture and no text
        assertEquals(View.VISIBLE, reused.findViewById(R.id.homeworkImageLayout).getVisibility());
        assertEquals("", NoticesTest.html(reused, R.id.homework_description));

        pickDay(activity, 1);
        waitFor(() -> work.getAdapter().getItemCount() == 1);
        // The header shows the day of the month as two digits: day 7 shows "07".
        assertEquals(String.format("%02d", LocalDate.now().minusDays(1).getDayOfMonth()),
                ((TextView) activity.findViewById(R.id.todayDate)).getText().toString());

        pickDay(activity, 2); // a single empty entry: no homework
        // With no homework, the list is hidden and nowHomeWorkLayout is shown in its place.
        waitFor(() -> work.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nowHomeWorkLayout).getVisibility());
    }

    @Test
    public void offlineShowsNoInternetAndRetryLoads() {
        // The network goes off before the activity starts, so the child list's first load finds no
        // connection.
        online(false);
        MainActivity activity = start(R.id.navigation_homework);
        waitFor(() -> activity.findViewById(R.id.recyclerViewChildList) != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noIntenetConnectedLayout).getVisibility());
        // The data layout is hidden while the no-internet layout shows.
        assertEquals(View.GONE, activity.findViewById(R.id.dataLayout).getVisibility());
        online(true);
        // The retry button, tapped once back online, loads the children.
        activity.findViewById(R.id.retryBtn).performClick();
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.recyclerViewChildList)).getAdapter() != null);

        homework(activity);
        online(false);
        // A day picked offline hides mainLayout and shows the no-internet layout at once; no wait
        // is needed, because no reply is involved.
        pickDay(activity, 1);
        assertEquals(View.GONE, activity.findViewById(R.id.mainLayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noIntenetConnectedLayout).getVisibility());
    }
}
