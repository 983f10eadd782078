/*
 * Shared base for the app's Robolectric tests. Before each test, the setup starts the local
 * SchoolServer once for the JVM and routes the app and plain-http picture loads to it. It also
 * wipes the app's preferences and drops Picasso's singleton, so each test starts like a new
 * install. After each test, the main looper is idled. The helpers toggle the network, poll the
 * main looper until a server reply has been handled, and read back what views show. A subclass
 * typically starts an activity, acts on it, and then calls waitFor before asserting.
 */
package com.renmerix.sbsmschool;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedDrawable;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.SchoolServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stand-in school server runs once for the whole test JVM and the
 * "school.server" setting points the app at it before the app's Constants are first read.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final String PARENT = "9876543210";     // two children: 101, 102
    public static final String PARENT2 = "8123456789";    // one child, no results
    /**
     * Static, so every test class in the JVM shares one server; it is only ever started under the
     * lock below.
     */
    protected static SchoolServer server;
    private NetworkInfo network; // the network the test started on; Robolectric gives each test a new one

    @Before
    public void startServer() {
        // The null check and the start run as one step, so at most one server is started and its
        // system properties are set once.
        synchronized (AppTest.class) {
            if (server == null) {
                server = SchoolServer.start(0);
                // The app's Constants read this property when they are first used, so it must be
                // set before any activity is built.
                System.setProperty("school.server", server.url());
                // Plain-http pictures at the adapters' fixed hosts go through the stand-in; loopback stays direct.
                System.setProperty("http.proxyHost", "127.0.0.1");
                System.setProperty("http.proxyPort", String.valueOf(URI.create(server.url()).getPort()));
            }
        }
        // Clears the stored "phone" and "notification" values of earlier tests; commit writes them
        // at once, before the test body starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("sbsmschool_prefs", 0).edit().clear().commit();
        // Each test is a new app, so it gets a new Picasso: the old one's dispatcher may hold a load whose
        // completion message Robolectric dropped when it emptied the loopers, and would never finish it.
        try {
            // Picasso keeps its shared instance in a private static field; setting it to null
            // makes the next use build a fresh instance.
            Field picasso = Picasso.class.getDeclaredField("singleton");
            picasso.setAccessible(true);
            picasso.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A missing field fails the setup immediately, rather than leaving the old Picasso in
            // place.
            throw new RuntimeException(e);
        }
    }

    /** Runs what the test left posted, such as ButterKnife's re-enabling of clicks after a tap. */
    @After
    public void settle() {
        // Runs every main-thread task that is due now, so nothing a test posted spills into the
        // next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Takes the device off the network, or back onto the one it started on: the screens' offline branches. */
    protected void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the first call records the network; later calls restore that one. The field is per
        // test instance, so each test records its own.
        if (network == null) network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(on ? network : null);
    }

    /** Runs the main looper until the condition holds; a reply from the server comes on another thread first. */
    public static void waitFor(BooleanSupplier condition) {
        // A 10-second real-time limit on every wait.
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            // Advances Robolectric's clock by 50 ms per round, so posted and delayed main-thread
            // work runs without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            // The condition is checked before the deadline, so a condition that holds on the last
            // round still passes.
            assertTrue("timed out waiting", System.currentTimeMillis() < deadline);
            // A real pause lets the server reply, handled on another thread, arrive before the
            // next round.
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** Waits until the image of the list's shown row holds a bitmap: the picture that the stand-in served. */
    public static void waitForPicture(RecyclerView list, int position, int imageId) {
        // The row may not be laid out yet, so the holder is null-checked first and looked up again
        // for the picture.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null
                && showsPicture(list.findViewHolderForAdapterPosition(position).itemView.findViewById(imageId)));
    }

    /** Whether the ImageView's drawable holds a bitmap (a RoundedImageView holds it in its RoundedDrawable). */
    public static boolean showsPicture(ImageView view) {
        Drawable image = view.getDrawable();
        // A RoundedDrawable counts when it has a source bitmap. Otherwise only a BitmapDrawable
        // with a bitmap counts, so a placeholder drawable of another kind reads as no picture.
        return image instanceof RoundedDrawable ? ((RoundedDrawable) image).getSourceBitmap() != null
                : image instanceof BitmapDrawable && ((BitmapDrawable) image).getBitmap() != null;
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return out;
        // Empty texts are left out, so a row with a date and an empty title yields only the date.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }
}
