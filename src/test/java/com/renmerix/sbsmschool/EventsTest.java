/*
 * Opens the events tab as PARENT and checks three things. The first is the shown text, date and
 * picture of an event row. The second is that a rebound row keeps nothing of its earlier event.
 * The third is paging: each page holds 10 events, and a loading footer follows while more remain.
 * The 25 events therefore give 11, then 21, then 25 items. The list helpers come from NoticesTest.
 */
package com.renmerix.sbsmschool;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renmerix.sbsmschool.view.activity.MainActivity;
import com.renmerix.sbsmschool.view.adapter.EventListPaginationAdapter;
import com.renmerix.sbsmschool.view.fragment.EventListFragment;

import org.junit.Test;

import java.util.Arrays;

import static com.renmerix.sbsmschool.NoticesTest.html;
import static com.renmerix.sbsmschool.NoticesTest.list;
import static com.renmerix.sbsmschool.NoticesTest.reused;
import static com.renmerix.sbsmschool.NoticesTest.row;
import static com.renmerix.sbsmschool.NoticesTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The events tab, and the paging rules the list screens share (25 events: three pages). */
public class EventsTest extends AppTest {

    /**
     * Logs in as PARENT and switches to the events tab; list waits for the fragment and its first
     * page.
     */
    private static MainActivity events() {
        MainActivity activity = start(PARENT);
        activity.findViewById(R.id.navigation_events).performClick();
        return activity;
    }

    @Test
    public void eventsShowTextAndDateWithTime() {
        // 11 is the first page of 10 events plus the footer.
        RecyclerView rv = list(events(), EventListFragment.class, R.id.recyclerViewNoticeList, 11);
        View first = row(rv, 0);
        assertEquals(Arrays.asList("Date : 09:00 | 01 Jan 2024"), texts(first));
        // html reads what was loaded into the description, so the bold tags remain: the text is
        // shown as HTML.
        assertTrue(html(first, R.id.eventDescription).contains("<b>Annual Day rehearsal</b> for all classes"));
        waitForPicture(rv, 0, R.id.eventPicture);
    }

    /** A reused row bound to an event without text (no download of its own) shows no text or picture of its last event. */
    @Test
    public void reusedRowKeepsNothingOfItsLastEvent() {
        RecyclerView rv = list(events(), EventListFragment.class, R.id.recyclerViewNoticeList, 11);
        // Rebinds the holder of position 0 to position 2, an event without text, while the picture
        // download of event 1 is still pending.
        View reused = reused(rv, 0, 2); // event 1's download is still running
        View later = row(rv, 1);
        waitFor(() -> showsPicture(later.findViewById(R.id.eventPicture))); // downloads run in turn: event 1's is over
        // A download that finishes late must not land in a holder that now shows another event.
        assertFalse(showsPicture(reused.findViewById(R.id.eventPicture)));
        assertEquals("", html(reused, R.id.eventDescription));
        waitForPicture(rv, 0, R.id.eventPicture);
        RecyclerView.ViewHolder shown = rv.findViewHolderForAdapterPosition(0);
        ((EventListPaginationAdapter) rv.getAdapter()).onBindViewHolder(shown, 2);
        assertFalse(showsPicture(shown.itemView.findViewById(R.id.eventPicture)));
    }

    @Test
    public void scrollingToTheEndLoadsPagesUntilTheLast() {
        RecyclerView rv = list(events(), EventListFragment.class, R.id.recyclerViewNoticeList, 11);
        RecyclerView.Adapter<?> adapter = rv.getAdapter();
        // Item 10 is the footer, so reaching it asks for page 2.
        assertEquals(1, adapter.getItemViewType(10)); // the loading footer
        rv.scrollToPosition(10);
        // 21 is 20 events plus a new footer.
        waitFor(() -> adapter.getItemCount() == 21);
        assertEquals(1, adapter.getItemViewType(20));
        rv.scrollToPosition(20);
        // 25 with no footer: page 3 holds the last 5 events.
        waitFor(() -> adapter.getItemCount() == 25);
        assertEquals(0, adapter.getItemViewType(24)); // the last page: no footer
        assertEquals(Arrays.asList("Date : 13:00 | 25 Jan 2024"), texts(row(rv, 24)));
        rv.scrollToPosition(24);
        // Real time passes while the looper idles; a further page request would have raised the
        // count above 25.
        long until = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > until);
        assertEquals(25, adapter.getItemCount());
    }
}
