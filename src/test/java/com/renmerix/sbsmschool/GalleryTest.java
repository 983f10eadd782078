/*
 * Opens the gallery tab as PARENT. The first test checks the two-column grid, a row's texts, the
 * thumbnail download, and that a tap opens a dialog whose PhotoView loads the picture. The second
 * test shows that reaching the end offline adds nothing, while a new scroll to the end once back
 * online loads the last page.
 */
package com.renmerix.sbsmschool;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.PhotoView;
import com.renmerix.sbsmschool.view.activity.MainActivity;
import com.renmerix.sbsmschool.view.fragment.GalleryFragmentNew;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import static com.renmerix.sbsmschool.NoticesTest.list;
import static com.renmerix.sbsmschool.NoticesTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gallery tab, two pictures a row; a tapped picture opens the zoom dialog. */
public class GalleryTest extends AppTest {

    @Test
    public void galleryShowsPicturesInTwoColumnsAndZoomsATappedOne() {
        MainActivity activity = start(PARENT);
        activity.findViewById(R.id.navigation_gallery).performClick();
        // 11 is the first 10 pictures plus the loading footer.
        RecyclerView rv = list(activity, GalleryFragmentNew.class, R.id.recyclerViewGallery, 11);
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        waitFor(() -> rv.getChildCount() > 1);
        View first = rv.getChildAt(0);
        assertEquals(Arrays.asList("Gallery picture 1", "2024-01-15"), texts(first));
        // The same top for both children means they share one grid row.
        assertEquals(first.getTop(), rv.getChildAt(1).getTop()); // side by side
        ImageView thumbnail = first.findViewById(R.id.thumbnail);
        waitFor(() -> thumbnail.getDrawable() != null);
        thumbnail.performClick();
        // The dialog shown most recently is the zoom dialog that the tap opened.
        Dialog zoom = ShadowDialog.getLatestDialog();
        assertTrue(zoom.isShowing());
        PhotoView photo = zoom.findViewById(R.id.imageView);
        waitFor(() -> photo.getDrawable() != null);
    }

    @Test
    public void endReachedOfflineLoadsOnTheNextScrollOnline() {
        MainActivity activity = start(PARENT);
        activity.findViewById(R.id.navigation_gallery).performClick();
        RecyclerView rv = list(activity, GalleryFragmentNew.class, R.id.recyclerViewGallery, 11);
        online(false);
        // A scroll large enough to reach the end of the list.
        rv.scrollBy(0, 10000);
        // Advances the looper by 1.1 s of Robolectric time without real waiting; the count staying
        // at 11 shows that no page was added offline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(11, rv.getAdapter().getItemCount());
        online(true);
        // A scroll down from the bottom would not move the list, so it is first moved up a little
        // to make the next scroll a real one.
        rv.scrollBy(0, -10);
        rv.scrollBy(0, 10000);
        // 15 is 10 and the last 5 pictures, with the footer removed.
        waitFor(() -> rv.getAdapter().getItemCount() == 15); // all 15, no footer
    }
}
