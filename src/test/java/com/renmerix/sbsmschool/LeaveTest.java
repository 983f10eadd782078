/*
 * Walks the leave form one field at a time. Each submit with one more field filled shows the next
 * validation error, and the fully filled form starts a mail intent whose address, subject and body
 * are checked. The helpers share the activity field, which the test sets from
 * HealthTest.settingsRow(4) before any helper runs. Each click idles the main looper so that
 * posted handlers and dialog callbacks finish before the asserts run. Dates are relative to today,
 * so the expected text is built with date() using the same dd-MM-yyyy pattern.
 */
package com.renmerix.sbsmschool;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.renmerix.sbsmschool.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings -> Apply Leave: child, leave type and dates -> the mail app with subject and body. */
public class LeaveTest extends AppTest {

    /**
     * The leave screen under test; null until eachMissingFieldThenMail assigns it, so no helper
     * may run before that.
     */
    MainActivity activity;

    /**
     * Idling after the click lets validation finish and lets any started activity be recorded
     * before the caller asserts.
     */
    void submit() {
        activity.findViewById(R.id.submit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the field's date dialog and picks the day daysAhead, pressing OK. */
    void pickDate(int field, int daysAhead) {
        activity.findViewById(field).performClick();
        LocalDate day = LocalDate.now().plusDays(daysAhead);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero while LocalDate's run 1 to 12, so a day in March
        // sets month 2.
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // Pressing OK fires the dialog's date-set listener, which is what writes the date into the
        // field; updateDate alone leaves the field unchanged.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns View.VISIBLE, INVISIBLE or GONE for that id; throws NullPointerException if the id
     * is not in the current layout.
     */
    int shown(int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * Two-digit day and month, dashes, four-digit year, the same form the mail text uses, so
     * expected strings can be built from an offset alone.
     */
    static String date(int daysAhead) {
        return LocalDate.now().plusDays(daysAhead).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    }

    @Test
    public void eachMissingFieldThenMail() {
        activity = HealthTest.settingsRow(4);
        // The leave layout inflates after the fragment switch, so the spinners cannot be looked up
        // before this wait.
        waitFor(() -> activity.findViewById(R.id.stateSpinner) != null);
        Spinner child = activity.findViewById(R.id.stateSpinner);
        Spinner type = activity.findViewById(R.id.leaveTypeSpinner);
        // The child spinner's adapter is set only once the child list has loaded; selecting
        // earlier would have no rows to choose.
        waitFor(() -> child.getAdapter() != null);
        // Clearing now means each later getNextStartedActivity sees only what submit starts.
        shadowOf(activity).clearNextStartedActivities(); // the storage permission request
        // With nothing chosen only the child error shows and the leave-type error stays hidden, so
        // validation stops at the first failing field.
        submit();
        assertEquals(View.VISIBLE, shown(R.id.childListSpinnerError));
        assertEquals(View.GONE, shown(R.id.leaveTypeSpinnerError));

        child.setSelection(1); // the first child, after the hint row
        // The selection listener hides the error on a later pass, hence a wait rather than a
        // direct assert.
        waitFor(() -> shown(R.id.childListSpinnerError) == View.GONE);
        submit();
        assertEquals(View.VISIBLE, shown(R.id.leaveTypeSpinnerError));

        // Position 1 is the first leave type after the hint; the mail body later reads it as
        // "Sick".
        type.setSelection(1);
        waitFor(() -> shown(R.id.leaveTypeSpinnerError) == View.GONE);
        // With both spinners valid the dates are checked next: From is flagged and To is not,
        // again stopping at the first failure.
        submit();
        EditText from = activity.findViewById(R.id.leaveFromET);
        EditText to = activity.findViewById(R.id.leaveToET);
        assertEquals("Please select From Date", from.getError().toString());
        assertNull(to.getError());

        pickDate(R.id.leaveFromET, 1);
        submit();
        assertEquals("Please select To Date", to.getError().toString());
        // No mail is started while any date is missing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // From and To are the same day (one day ahead), so the subject uses the "of 1 day" wording
        // rather than a range.
        pickDate(R.id.leaveToET, 1);
        submit();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{"office@school.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Regarding Leave for Aarav Sharma of 1 day", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body combines the parent's name with the first child's class, section and roll
        // number from the server data.
        assertEquals("Dear Sir\n I beg to say that  I am Rajesh Sharma father of Aarav Sharma Class 5 Section A Roll No. 12."
                + "My Child is Sick.Please allow him/her leave for 1 day.I will be Thankfull to you for this kind.\nYours Sincerally\nRajesh Sharma.",
                mail.getStringExtra(Intent.EXTRA_TEXT));

        // Second child, type 3 (personal work); To moves to three days ahead while From stays one
        // day ahead, and differing dates switch the subject and body to "from ... to" wording.
        child.setSelection(2);
        type.setSelection(3);
        pickDate(R.id.leaveToET, 3);
        submit();
        mail = shadowOf(activity).getNextStartedActivity();
        assertEquals("Regarding Leave for Diya Sharma from " + date(1) + " to " + date(3), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Dear Sir\n I beg to say that  I am Rajesh Sharma father of Diya Sharma Class 2 Section B Roll No. 7."
                + "My Child have personal work at home.Please allow him/her leave from " + date(1) + " to " + date(3) + "."
                + "I will be Thankfull to you for this kind.\nYours Sincerally\nRajesh Sharma.", mail.getStringExtra(Intent.EXTRA_TEXT));

        activity.onBackPressed(); // to Settings; a second visit (the spinner counters are not reset) works the same
        waitFor(() -> activity.findViewById(R.id.recyclerViewSettings) != null);
        // Row 4 of Settings is Apply Leave again; a new fragment instance is built, so the spinner
        // is looked up afresh.
        HomeworkTest.tap(activity.findViewById(R.id.recyclerViewSettings), 4);
        waitFor(() -> activity.findViewById(R.id.stateSpinner) != null);
        Spinner child2 = activity.findViewById(R.id.stateSpinner);
        waitFor(() -> child2.getAdapter() != null);
        // On this second visit the empty form still flags the child first.
        submit();
        assertEquals(View.VISIBLE, shown(R.id.childListSpinnerError));
        child2.setSelection(1);
        ((Spinner) activity.findViewById(R.id.leaveTypeSpinner)).setSelection(2);
        // Both dates two days ahead count as one day; type 2 reads as "urgent work", and child
        // position 1 is again Aarav.
        pickDate(R.id.leaveFromET, 2);
        pickDate(R.id.leaveToET, 2);
        submit();
        mail = shadowOf(activity).getNextStartedActivity();
        assertEquals("Regarding Leave for Aarav Sharma of 1 day", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("My Child have urgent work at home.Please allow him/her leave for 1 day."));
    }
}
