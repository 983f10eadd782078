/*
 * Opens Settings, scrolls to row 5 and waits for DocumentListFragment's list of 6 documents. It
 * then checks the icon chosen for each file extension and the texts of a row. A tap must start an
 * ACTION_VIEW intent for the document's address on the server. Scrolling to the end must ask for
 * no further page.
 */
package com.renmerix.sbsmschool;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.renmerix.sbsmschool.view.activity.MainActivity;
import com.renmerix.sbsmschool.view.fragment.DocumentListFragment;

import org.junit.Test;

import java.util.Arrays;

import static com.renmerix.sbsmschool.NoticesTest.list;
import static com.renmerix.sbsmschool.NoticesTest.row;
import static com.renmerix.sbsmschool.NoticesTest.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Settings -> Documents: one page (6 documents), icons by extension, a tap opens a viewer. */
public class DocumentsTest extends AppTest {

    @Test
    public void documentsShowIconsAndOpenInAViewer() {
        MainActivity activity = start(PARENT);
        activity.findViewById(R.id.navigation_settings).performClick();
        waitFor(() -> activity.findViewById(R.id.recyclerViewSettings) != null);
        RecyclerView settings = activity.findViewById(R.id.recyclerViewSettings);
        // Row 5 may lie below the first screenful, so the list is scrolled first and the holder is
        // waited for before the tap.
        settings.scrollToPosition(5);
        waitFor(() -> settings.findViewHolderForAdapterPosition(5) != null);
        settings.findViewHolderForAdapterPosition(5).itemView.performClick();
        // Six documents and no footer: the whole list fits in one page.
        RecyclerView rv = list(activity, DocumentListFragment.class, R.id.recyclerViewNoticeList, 6);
        // View type 0 is a document row; EventsTest shows that type 1 is the loading footer.
        assertEquals(0, rv.getAdapter().getItemViewType(5)); // one page, no loading footer
        int[] icons = {R.drawable.pdf_icon, R.drawable.ppt_icon, R.drawable.doc_icon};
        for (int i = 0; i < 3; i++) {
            ImageView icon = row(rv, i).findViewById(R.id.imageIcon);
            // Compares the resource id the icon drawable was created from, in the order pdf, ppt,
            // doc for rows 0 to 2.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        View first = row(rv, 0);
        assertEquals(Arrays.asList("Fee structure 2024-25", "pdf", "05 Sep 2024 11:10 AM"), texts(first));
        first.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // The viewer's address is the server url with the document's relative path appended to it.
        assertEquals(server.url() + "uploads/documents/fee-structure.pdf", viewer.getDataString());
        rv.scrollToPosition(5); // the one page is the last: nothing more is asked for
        // Keeps idling the looper for 1.5 s of real time; a request for another page would have
        // been answered in that time and changed the count.
        long until = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > until);
        assertEquals(6, rv.getAdapter().getItemCount());
    }
}
