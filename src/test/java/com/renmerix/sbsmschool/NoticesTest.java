/*
 * Checks notice rows and the list screens' no-data and offline/retry states. start stores a phone
 * and launches MainActivity; list waits until the fragment container holds the given fragment and
 * its RecyclerView reports exactly count items. row and reused call the adapter directly, so any
 * position can be inspected and rebinding can be tested. html reads the content a row's WebView
 * last loaded.
 */
package com.renmerix.sbsmschool;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.renmerix.sbsmschool.utils.Singleton;
import com.renmerix.sbsmschool.view.activity.MainActivity;
import com.renmerix.sbsmschool.view.fragment.NoticeListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notices tab, and the list screens' shared no-data and offline/retry branches. */
public class NoticesTest extends AppTest {

    /** Starts the app logged in with the phone. */
    static MainActivity start(String phone) {
        // Saving the phone before building makes the app open logged in on the notices tab.
        Singleton.getInstance().saveValue(RuntimeEnvironment.getApplication(), "phone", phone);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The list with this id once its fragment shows it with that many rows. */
    static RecyclerView list(MainActivity activity, Class<?> fragment, int id, int count) {
        // All checks must hold together because the fragment, its list view and the loaded data
        // appear at different times; an exact count keeps a partial load from passing.
        waitFor(() -> fragment.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container))
                && activity.findViewById(id) != null && ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount() == count);
        return activity.findViewById(id);
    }

    /** A row of the list bound by its adapter as the RecyclerView binds it. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView rv, int position) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        // The view type comes from the position, so an adapter with several row types gets the
        // matching holder.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(rv, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    /** A row bound to one position, then reused for another, as the RecyclerView recycles it. */
    @SuppressWarnings("unchecked")
    static View reused(RecyclerView rv, int first, int then) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(rv, adapter.getItemViewType(first));
        adapter.onBindViewHolder(holder, first);
        // Binding the same holder a second time shows whether the later bind clears what the
        // earlier one set, such as a picture or click listener.
        adapter.onBindViewHolder(holder, then);
        return holder.itemView;
    }

    static String html(View row, int webViewId) {
        // Returns the HTML body of the last loadDataWithBaseURL; throws NullPointerException if
        // nothing was loaded.
        return shadowOf((WebView) row.findViewById(webViewId)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void noticesShowTextDateAndPicture() {
        MainActivity activity = start(PARENT);
        // PARENT has 11 notices.
        RecyclerView rv = list(activity, NoticeListFragment.class, R.id.recyclerViewNoticeList, 11);
        View first = row(rv, 0);
        assertTrue(html(first, R.id.noticeDescription).contains("School reopens after the summer break."));
        // The date is the row's only TextView; the description sits in the WebView.
        assertEquals(Arrays.asList("10 Dec 2024 08:30 AM"), texts(first));
        // The loader stays visible while the picture downloads.
        assertEquals(View.VISIBLE, first.findViewById(R.id.notice_pic_loader).getVisibility());
        waitForPicture(rv, 0, R.id.noticePicture);
        View third = row(rv, 2); // picture "uploads/notice/": none
        assertTrue(html(third, R.id.noticeDescription).contains("Uniform check on Monday."));
        assertEquals(View.GONE, third.findViewById(R.id.notice_pic_loader).getVisibility());
        waitForPicture(rv, 1, R.id.noticePicture); // picture "\"uploads\/notice\/notice 2.png\"": cleaned
        View reused = reused(rv, 0, 3); // notice 4 has no text
        // Rebinding to notice 4 clears the text, hides the loader and removes the earlier
        // picture's click listener.
        assertEquals("", html(reused, R.id.noticeDescription));
        assertEquals(View.GONE, reused.findViewById(R.id.notice_pic_loader).getVisibility());
        assertFalse(reused.findViewById(R.id.noticePicture).hasOnClickListeners());
    }

    @Test
    public void noNoticesShowNoDataText() {
        MainActivity activity = start("9000000000"); // no parent's phone: status 0
        // For a phone with no parent the server reports status 0, and noDataText replaces the
        // list.
        waitFor(() -> activity.findViewById(R.id.noDataText).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerViewNoticeList).getVisibility());
    }

    @Test
    public void offlineShowsRetryThatLoadsOnceOnline() {
        // Offline before start, so the first load takes the offline branch.
        online(false);
        MainActivity activity = start(PARENT);
        waitFor(() -> activity.findViewById(R.id.noIntenetConnectedLayout) != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noIntenetConnectedLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.dataLayout).getVisibility());
        online(true);
        // Retry reloads; list then waits until all 11 notices are present.
        activity.findViewById(R.id.retryBtn).performClick();
        list(activity, NoticeListFragment.class, R.id.recyclerViewNoticeList, 11);
        assertEquals(View.GONE, activity.findViewById(R.id.noIntenetConnectedLayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dataLayout).getVisibility());
    }
}
