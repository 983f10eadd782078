/*
 * Checks the start-up dialog about a newer app version against the stub server's version_code.
 * Each test sets that code, runs RxJava's io() work on the calling thread, starts MainActivity as
 * a logged-in parent and collects the dialogs whose text contains NEW_VERSION. restore() clears
 * the hook and puts the version back to 5 afterwards, so later tests see the server as the data
 * file describes it.
 */
package com.renmerix.sbsmschool;

import android.app.Dialog;
import android.os.Looper;

import com.renmerix.sbsmschool.interfaces.Constants;
import com.renmerix.sbsmschool.utils.Singleton;
import com.renmerix.sbsmschool.view.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** At start the app tells the user when the server has a newer version. */
public class VersionTest extends AppTest {

    private static final String NEW_VERSION = "A new version of the app is available. Please update.";

    /** Starts the main screen with the server on that version (requests run at once, so all replies are in); the new-version dialogs shown. */
    private List<Dialog> dialogsAtStart(int serverVersion) {
        server.setVersionCode(serverVersion);
        // Schedulers.immediate runs io() work on the subscribing thread, so the version reply is
        // handled before setup() returns.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        Singleton.getInstance().saveValue(RuntimeEnvironment.getApplication(), "phone", PARENT);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Idling the main looper runs the callbacks still queued there before the dialogs are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // ShadowDialog keeps every dialog shown so far, so filtering on isShowing and the text
        // leaves out dismissed dialogs and unrelated ones.
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && texts(d.getWindow().getDecorView()).contains(NEW_VERSION)).collect(Collectors.toList());
    }

    @After
    public void restore() {
        RxJavaHooks.reset();
        server.setVersionCode(5);
    }

    @Test
    public void newerVersionIsAnnounced() {
        assertEquals(1, dialogsAtStart(Constants.VERSION_CODE + 1).size());
    }

    @Test
    public void sameVersionSaysNothing() {
        assertEquals(0, dialogsAtStart(Constants.VERSION_CODE).size());
    }
}
