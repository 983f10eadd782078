/*
 * Tests the two-step phone login. sendPhone builds a new PhoneAuthenticationActivity each time and
 * submits a number; the OTP layout becoming visible marks that the server accepted it, and
 * submitOtp then sends a code. Success is shown by the activity finishing, the stored "phone"
 * value, the next started screen and the token the server holds. Failures are read from EditText
 * errors, toasts, and the count of shown dialogs.
 */
package com.renmerix.sbsmschool;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.renmerix.sbsmschool.fcm.MyFirebaseMessagingService;
import com.renmerix.sbsmschool.utils.Singleton;
import com.renmerix.sbsmschool.view.activity.MainActivity;
import com.renmerix.sbsmschool.view.activity.PhoneAuthenticationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Phone, OTP from the server's SMS, the main screen; and the login's errors. */
public class LoginTest extends AppTest {

    /**
     * Replaced on every sendPhone call, so the helpers always read the newest screen.
     */
    private PhoneAuthenticationActivity activity;

    private EditText edit(int id) {
        return activity.findViewById(id);
    }

    private boolean otpStep() {
        return activity.findViewById(R.id.otplayout).getVisibility() == View.VISIBLE;
    }

    /**
     * Taken as the end of a request: the latest dialog exists and is no longer showing. Before any
     * dialog has appeared it returns false, so a wait cannot pass early.
     */
    private boolean requestDone() {
        return ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing();
    }

    /** A tap; idling lets ButterKnife's one-click-per-frame guard open again. */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void sendPhone(String phone) {
        // A new screen for each call, so every attempt starts on the phone step.
        activity = Robolectric.buildActivity(PhoneAuthenticationActivity.class).setup().get();
        edit(R.id.phonenumberEdit).setText(phone);
        click(R.id.sendConfCodeBtn);
    }

    private void submitOtp(String otp) {
        edit(R.id.otpEdit).setText(otp);
        click(R.id.submit_button);
    }

    @Test
    public void parentLogsInWithTheSmsOtp() {
        // The token is delivered before login so that login can send it on; the final assert finds
        // it stored against PARENT.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onNewToken("fcm-token-1");
        sendPhone(PARENT);
        waitFor(this::otpStep);
        // server.lastSms gives the code sent to that phone, so the test needs no fixed OTP.
        submitOtp(server.lastSms(PARENT));
        waitFor(activity::isFinishing);
        assertEquals(PARENT, Singleton.getInstance().getValue(activity, "phone"));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("fcm-token-1", server.deviceToken(PARENT));
    }

    @Test
    public void phoneErrors() {
        // Empty and five-digit numbers fail locally with a field error before any request, so no
        // wait is needed.
        sendPhone("");
        assertEquals(activity.getString(R.string.err_mobile_empty), edit(R.id.phonenumberEdit).getError().toString());
        sendPhone("12345");
        assertEquals("Invalid Phone number.", edit(R.id.phonenumberEdit).getError().toString());
        // Ten digits pass the local checks; the server's reply produces the toast, and the OTP
        // step never opens.
        sendPhone("9123456780");
        waitFor(this::requestDone);
        assertEquals("This number is not registered", ShadowToast.getTextOfLatestToast());
        assertFalse(otpStep());
    }

    @Test
    public void otpErrors() {
        sendPhone(PARENT);
        waitFor(this::otpStep);
        submitOtp("12");
        assertEquals("Please enter 4 digits otp", edit(R.id.otpEdit).getError().toString());
        // Picks a four-digit code that is surely not the real one, so the server rejects it rather
        // than the length check.
        String wrong = server.lastSms(PARENT).equals("1111") ? "2222" : "1111";
        submitOtp(wrong);
        waitFor(this::requestDone);
        assertTrue(otpStep() && !activity.isFinishing());
        // After a rejected code no phone is stored, so the parent stays logged out.
        assertEquals("", Singleton.getInstance().getValue(activity, "phone"));
    }

    @Test
    public void offlineSendsNothing() {
        sendPhone(PARENT);
        waitFor(this::otpStep);
        PhoneAuthenticationActivity otpScreen = activity;
        // Dialogs shown so far; the offline attempts must add none, which shows that no request
        // began.
        int dialogs = ShadowDialog.getShownDialogs().size();
        online(false);
        submitOtp(server.lastSms(PARENT));
        waitFor(this::noInternetSnack);
        // A second screen, also offline, proves the phone step is blocked too, not just the OTP
        // step.
        sendPhone(PARENT);
        waitFor(this::noInternetSnack);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertFalse(otpScreen.isFinishing());
    }

    /**
     * Searches every text in the window for the no-internet message shown as a snackbar.
     */
    private boolean noInternetSnack() {
        return texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.dialog_message_no_internet));
    }
}
