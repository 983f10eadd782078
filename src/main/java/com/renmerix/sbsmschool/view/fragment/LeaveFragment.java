/*
 * Builds a leave request that a parent sends to the school by email. onCreateView binds the form,
 * fills the leave-type spinner from a string array, asks ChildListPresenter for the children
 * linked to the stored phone number, and sets up the teacher spinner. Choosing a child and a leave
 * type stores the child's details and the type in fields. The two date dialogs write formatted
 * dates into the text fields. Submit then assembles the subject and body, runs valid, and on
 * success hands the message to an email app. Pressing back replaces this screen with
 * SettingsFragment.
 */
package com.renmerix.sbsmschool.view.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renmerix.sbsmschool.R;
import com.renmerix.sbsmschool.interfaces.Constants;
import com.renmerix.sbsmschool.interfaces.OnBackPressedListener;
import com.renmerix.sbsmschool.model.childlist.ChildItem;
import com.renmerix.sbsmschool.presenter.ChildListPresenter;
import com.renmerix.sbsmschool.presenter.ChildListPresenterImpl;
import com.renmerix.sbsmschool.receiver.InternetConnectionReceiver;
import com.renmerix.sbsmschool.utils.Singleton;
import com.renmerix.sbsmschool.view.base.BaseFragment;
import com.renmerix.sbsmschool.view.viewiterfaces.ChildListView;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LeaveFragment extends BaseFragment implements ChildListView,OnBackPressedListener {
    @BindView(R.id.leaveFromET)
    EditText leaveFromET;
    @BindView(R.id.leaveToET)
    EditText leaveToET;
    @BindView(R.id.stateSpinner)
    MaterialSpinner childSpinner;
    @BindView(R.id.teacherSpinner)
    MaterialSpinner cCTeacherSpinner;
    @BindView(R.id.leaveTypeSpinner)
    MaterialSpinner leaveTypeSpinner;
    @BindView(R.id.childListSpinnerError)
    TextView childListSpinnerError;
    @BindView(R.id.leaveTypeSpinnerError)
    TextView leaveTypeSpinnerError;
    /**
     * Reused by both date dialogs, so it always refers to the dialog opened most recently.
     */
    DatePickerDialog datePickerDialog;
    Unbinder unbinder;
    ViewGroup viewGroup;
    /**
     * Starts empty so that valid rejects a submit made before any child has been chosen.
     */
    String childName = "";
    String childFather;
    String childClass;
    String childRollNo;
    String childSection;
    ChildListPresenter childListPresenter;
    /**
     * Shared by all three spinner setups; each setup reassigns it, and each spinner keeps the
     * adapter it was given.
     */
    private ArrayAdapter<String> adapter;
    public List<String> leaveTypeArrayList = new ArrayList<>();
    /**
     * Holds the picked date as epoch milliseconds. The formatter accepts it as a Number.
     */
    private double fromDate;
    /**
     * Starts empty so that valid rejects a submit made before a leave type has been chosen.
     */
    private String leaveType = "";
    /**
     * Shared by both date dialogs as their starting date, so the second dialog opens on the day
     * picked in the first.
     */
    Calendar newDate = Calendar.getInstance();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.apply_leave, container, false);
        // Must bind before the setup calls below, because they use the bound spinners.
        unbinder = ButterKnife.bind(this, view);
        viewGroup = getActivity().findViewById(android.R.id.content);
        childListPresenter = new ChildListPresenterImpl(getActivity(), this);
        // The leave types must be loaded before setAllLeaveTypes, which copies this list into the
        // spinner.
        leaveTypeArrayList = Arrays.asList(getResources().getStringArray(R.array.leave_type_array));
        setAllLeaveTypes();
        // This only starts the request; the child spinner is filled later, when the list reaches
        // setChildList.
        getAllChilds();
        setCC();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void getAllChilds() {
        // When offline, a snackbar is shown and no request is made, so the child spinner stays
        // empty and valid will report a missing child.
        if (!InternetConnectionReceiver.isConnected()) {
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
        } else {
            // The phone number read from Singleton's stored values is sent as the parent's key,
            // together with the school id.
            String phone = Singleton.getInstance().getValue(getActivity(), "phone");
            childListPresenter.getChilds("get_students", Constants.SCHOOLID, phone);
        }
    }

    /**
     * The spinner's names are added in the same order as response, so position i in the listener
     * indexes the matching ChildItem.
     */
    private void setAllChilds(final List<ChildItem> response) {
        ArrayList<String> itemArray = new ArrayList<>();
        for (int i = 0; i < response.size(); i++) {
            itemArray.add(response.get(i).getName());
        }
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, itemArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        childSpinner.setAdapter(adapter);
        childSpinner.setPaddingSafe(0, 0, 0, 0);
        childSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // onItemSelected also runs for the first automatic selection once the adapter is
                // set. The counter in Singleton is raised on each call, and only calls after the
                // first one store a choice.
                Log.i("TAG", "onItemSelectedChek: " + Singleton.getInstance().childCheck);
                ((TextView) adapterView.getChildAt(0)).setTextColor(Color.BLACK); // for main text
                Singleton.getInstance().childCheck++;
                if (Singleton.getInstance().childCheck > 1) {
                    // A real choice hides any error shown earlier by valid.
                    childListSpinnerError.setVisibility(View.GONE);
                    Log.i("TAG", "onItemSelected1: " + childSpinner.getSelectedItem());
                    if (childSpinner.getSelectedItem() != null) {
                        childName = childSpinner.getSelectedItem().toString();
                        // Class, father, roll number and section are read from response by
                        // position, so they must stay aligned with the spinner's items.
                        childClass = response.get(i).getClassName();
                        childFather = response.get(i).getFatherName();
                        childRollNo = response.get(i).getRollNo();
                        childSection = response.get(i).getSection();
                        ((TextView) adapterView.getChildAt(0)).setTextColor(Color.BLACK); // for main text
                        Log.i("TAG", "onItemSelected: " + childSpinner.getItemAtPosition(i));
                        Log.i("TAG", "onItemSelected1: " + response.get(i).getRollNo());
                    } else {
                        Log.i("TAG", "onItemSelectedCheck: Hello");
                        childName = "";
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }


        });
    }

    /**
     * Copies the string-array leave types into a new list for the spinner. The listener stores the
     * chosen text in leaveType, which the submit step compares by value.
     */
    private void setAllLeaveTypes() {
        Log.i("TAG", "setAllLeaveTypes: " + leaveTypeArrayList);
        ArrayList<String> itemArray = new ArrayList<>();
        for (int i = 0; i < leaveTypeArrayList.size(); i++) {
            itemArray.add(leaveTypeArrayList.get(i));
        }
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, itemArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        leaveTypeSpinner.setAdapter(adapter);
        leaveTypeSpinner.setPaddingSafe(0, 0, 0, 0);
        leaveTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Works like the child spinner: a separate Singleton counter skips the first call,
                // and later calls store the text.
                Log.i("TAG", "onItemSelectedChek: " + Singleton.getInstance().leavetypecheck);
                ((TextView) adapterView.getChildAt(0)).setTextColor(Color.BLACK); // for main text
                Singleton.getInstance().leavetypecheck++;
                if (Singleton.getInstance().leavetypecheck > 1) {
                    leaveTypeSpinnerError.setVisibility(View.GONE);
                    Log.i("TAG", "onItemSelected1: " + leaveTypeSpinner.getSelectedItem());
                    if (leaveTypeSpinner.getSelectedItem() != null) {
                        // The stored text must match "Sick Leave", "Urgent Work" or "Others" (case
                        // ignored) for the submit step to add a reason sentence.
                        leaveType = leaveTypeSpinner.getSelectedItem().toString();
                        ((TextView) adapterView.getChildAt(0)).setTextColor(Color.BLACK); // for main text
                        Log.i("TAG", "onItemSelected: " + leaveTypeSpinner.getItemAtPosition(i));

                    } else {
                        Log.i("TAG", "onItemSelectedCheck: Hello");
                        leaveType = "";
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    /**
     * Opens an email compose screen with the given recipients, subject and body. It prefers a
     * matching mail app and otherwise leaves the choice to the system.
     */
    public void shareToGMail(String[] email, String subject, String message) {
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a mailto: URI limits the match to apps that handle email.
        emailIntent.setData(Uri.parse("mailto:"));

        //Add the recipients
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, email);

        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);

        // Add body as a pre-filled text
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_TEXT, message);
        // setType clears the data set before it, so mailto: is set again last. Otherwise the
        // intent would no longer resolve to mail handlers.
        emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this

        final PackageManager pm = getActivity().getPackageManager();
        final List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent, 0);
        ResolveInfo best = null;

        // There is no break, so the last match wins: a package ending in ".gm" or an activity name
        // containing "gmail".
        for (final ResolveInfo info : matches)
            if (info.activityInfo.packageName.endsWith(".gm") ||
                    info.activityInfo.name.toLowerCase().contains("gmail"))
                best = info;

        // If nothing matched, the intent stays implicit and the system picks the handler or shows
        // a chooser.
        if (best != null)
            emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
        getActivity().startActivity(emailIntent);
    }



    @Override
    public void setChildList(List<ChildItem> response) {
        setAllChilds(response);
    }


    /**
     * Gives the teacher spinner three empty entries and a listener with no effect. Nothing from
     * this spinner reaches the email.
     */
    public void setCC() {
        ArrayList<String> itemArray = new ArrayList<>();
        itemArray.add("");
        itemArray.add("");
        itemArray.add("");
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, itemArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cCTeacherSpinner.setAdapter(adapter);
        cCTeacherSpinner.setPaddingSafe(0, 0, 0, 0);
        cCTeacherSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @OnClick({R.id.leaveFromET, R.id.leaveToET, R.id.submit_button})
    public void onViewClicked(View view) {
        // Both date fields open a picker, and submit assembles and sends the email.
        switch (view.getId()) {
            case R.id.leaveFromET:
                showFromDateDialog();
                break;
            case R.id.leaveToET:
                showToDateDialog();
                break;

            case R.id.submit_button:
                // The subject says "of 1 day" only when the two date texts are equal. For example,
                // the same day in both fields gives that form, and different days give a "from …
                // to …" range.
                String subjectMessage = leaveFromET.getText().toString().trim().equalsIgnoreCase(leaveToET.getText().toString().trim()) ?
                        "Regarding Leave for " + childName + " of 1 day" :
                        "Regarding Leave for " + childName + " from " + leaveFromET.getText().toString().trim() + " to " + leaveToET.getText().toString().trim();
                String leaveMessage = "Dear Sir\n" +
                        " I beg to say that " +
                        " I am " + childFather + " father of " + childName + " Class " + childClass + " Section " +
                        "" + childSection + " Roll No. " + childRollNo + ".";
                String childMessage = "My Child ";
                String leaveTypeMessage = null;
                // The leave type picks the reason sentence. The comparison ignores case and needs
                // an exact text match.
                if (leaveType.equalsIgnoreCase("Sick Leave")) {
                    leaveTypeMessage = "is Sick.";
                } else if (leaveType.equalsIgnoreCase("Urgent Work")) {
                    leaveTypeMessage = "have urgent work at home.";
                } else if (leaveType.equalsIgnoreCase("Others")) {
                    leaveTypeMessage = "have personal work at home.";
                }
                // The same equality test as the subject decides between "for 1 day." and a "from …
                // to …" range.
                String timeDurationMessage = leaveFromET.getText().toString().trim().equalsIgnoreCase(leaveToET.getText().toString().trim()) ?
                        "for 1 day." :
                        "from " + leaveFromET.getText().toString().trim() + " to " + leaveToET.getText().toString().trim() + ".";
                String requestMessage = "I will be Thankfull to you for this kind.\nYours Sincerally\n" + childFather + ".";
                // The body is the greeting with the child's details, then the reason, then the
                // duration, then the closing line signed with the father's name.
                String bodyMessage = leaveMessage + childMessage + leaveTypeMessage + "Please allow him/her leave " + timeDurationMessage + requestMessage;
                String fromDate = leaveFromET.getText().toString().trim();
                String toDate = leaveToET.getText().toString().trim();
                // The message is built before validation, but an email is sent only when all four
                // fields are filled.
                if (valid(childName, leaveType, fromDate, toDate)) {
                    shareToGMail(new String[]{"office@school.example"}, subjectMessage, bodyMessage);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation swaps in a new SettingsFragment instead of popping the back stack.
        SettingsFragment settingsFragment=new SettingsFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,settingsFragment).commit();
    }

    private void showFromDateDialog() {
        // Opens on newDate's day. A pick sets newDate, stores the time in fromDate and writes it
        // to leaveFromET.
        datePickerDialog = new DatePickerDialog(getActivity(), R.style.datepicker, new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                // monthOfYear counts from 0, as Calendar does, so day 5 with month 2 is shown by
                // the format below as "05-03-…".
                newDate.set(year, monthOfYear, dayOfMonth);
                Date newDates = newDate.getTime();

                fromDate = newDates.getTime();
                SimpleDateFormat date = new SimpleDateFormat("dd-MM-yyyy");
                String datetime = date.format(fromDate);

                Log.i("TAG", "onCreateView: " + datetime);
                leaveFromET.setText(datetime);
            }

        }, newDate.get(Calendar.YEAR), newDate.get(Calendar.MONTH), newDate.get(Calendar.DAY_OF_MONTH));
        // The minimum is the current moment, so no day before today can be picked.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    private void showToDateDialog() {
        // Works like showFromDateDialog, but writes the result into leaveToET.
        datePickerDialog = new DatePickerDialog(getActivity(), R.style.datepicker, new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                newDate.set(year, monthOfYear, dayOfMonth);
                Date newDates = newDate.getTime();

                fromDate = newDates.getTime();
                SimpleDateFormat date = new SimpleDateFormat("dd-MM-yyyy");
                String datetime = date.format(fromDate);

                Log.i("TAG", "onCreateView: " + datetime);
                leaveToET.setText(datetime);
            }

        }, newDate.get(Calendar.YEAR), newDate.get(Calendar.MONTH), newDate.get(Calendar.DAY_OF_MONTH));
        // As with the from date, days before today are blocked.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Checks in a fixed order: child, leave type, from date, to date. Only the first missing value
     * is reported, either by showing its error text or by setting an error on the field and
     * focusing it.
     */
    private boolean valid(String name, String leaveType, String fromDate, String toDate) {
        if (TextUtils.isEmpty(name)) {
            childListSpinnerError.setVisibility(View.VISIBLE);
            return false;
        } else if (TextUtils.isEmpty(leaveType)) {
            leaveTypeSpinnerError.setVisibility(View.VISIBLE);
            return false;
        } else if (TextUtils.isEmpty(fromDate)) {
            leaveFromET.setError("Please select From Date");
            leaveFromET.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(toDate)) {
            leaveToET.setError("Please select To Date");
            leaveToET.requestFocus();
            return false;
        }
        // No check compares the two dates, so any pair of non-empty dates passes.
        return true;
    }
}
