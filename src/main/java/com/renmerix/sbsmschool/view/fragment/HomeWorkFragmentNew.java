/*
 * Shows the homework given to one child on one day and lets the user pick another day up to today.
 * onCreateView binds the views, fills the calendar header with today's date, reads the child id
 * and name from the arguments, and asks the presenter for that day's homework as a dd-MM-yyyy
 * string. The presenter answers through the HomeworkView methods: setHomeWork fills the list and
 * onNoHomeWorkAssigned shows the empty state. Picking a date in the dialog updates the header and
 * repeats the request. Retry and back both act through the activity's fragment manager.
 */
package com.renmerix.sbsmschool.view.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renmerix.sbsmschool.R;
import com.renmerix.sbsmschool.interfaces.Constants;
import com.renmerix.sbsmschool.interfaces.OnBackPressedListener;
import com.renmerix.sbsmschool.model.work.HomeWorkData;
import com.renmerix.sbsmschool.presenter.HomeworkPresenter;
import com.renmerix.sbsmschool.presenter.HomeworkPresenterImpl;
import com.renmerix.sbsmschool.receiver.InternetConnectionReceiver;
import com.renmerix.sbsmschool.utils.Singleton;
import com.renmerix.sbsmschool.view.activity.MainActivity;
import com.renmerix.sbsmschool.view.adapter.HomeworkListAdapter;
import com.renmerix.sbsmschool.view.base.BaseFragment;
import com.renmerix.sbsmschool.view.viewiterfaces.HomeworkView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class HomeWorkFragmentNew extends BaseFragment implements HomeworkView, OnBackPressedListener {


    @BindView(R.id.todayDate)
    TextView todayDate;
    @BindView(R.id.todatMonthYear)
    TextView todatMonthYear;
    @BindView(R.id.year)
    TextView yearhomework;
    @BindView(R.id.calenderLayout)
    LinearLayout calenderLayout;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.retryBtn)
    LinearLayout retryBtn;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.childName)
    TextView childName;
    HomeworkListAdapter adapter;
    /**
     * Holds the last date picked in the dialog, starting at the time the fragment was created, and
     * the dialog opens on it. As a fragment field it outlives view rebuilds, so after a retry the
     * header shows today while the dialog still opens on the earlier pick.
     */
    Calendar newDate = Calendar.getInstance();
    String url = null;
    String imageName = null;
   /**
    * Holds the picked date as epoch milliseconds, stored as a double.
    */
   double homeworkdate;
    Date date ;
    @BindView(R.id.nowHomeWorkLayout) LinearLayout nowHomeWorkLayout;
    ViewGroup viewGroup;
    Unbinder unbinder;
    @BindView(R.id.homework_list)
    RecyclerView rv;
    View view;
    private DatePickerDialog datePickerDialog;
    HomeworkPresenter homeworkPresenter;
    private String childId,childname;
    private SimpleDateFormat dateFormatter;
    final static Integer WRITE_PERMISSION = 0x01;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.homewok_layout, container, false);
        MainActivity.getInstance().toolbar.setVisibility(View.VISIBLE);
        // Binding has to happen before rv and the other bound fields are used on the next lines.
        unbinder = ButterKnife.bind(this, view);
        LinearLayoutManager homeworklinearLayoutManager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(homeworklinearLayoutManager);
        viewGroup = getActivity().findViewById(android.R.id.content);
        homeworkPresenter = new HomeworkPresenterImpl(getActivity(), this);
        setCalenderLayout();
        // Without arguments, childId stays null and no request is sent, though the header still
        // shows today.
        if (getArguments() != null) {
            childId = getArguments().getString("childid");
            childname = getArguments().getString("childname");

            Calendar c = Calendar.getInstance();
            // The pattern gives day, month and four-digit year joined by dashes, the same form
            // that the date dialog sends.
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            String formattedDate = df.format(c.getTime());
            Log.i("TAG", "onCreateView: " + formattedDate);

            childName.setText(childname);
            getHomeWork(formattedDate);
        }
        return view;
    }

    private void getHomeWork(String homeworkdate) {
        // Connectivity is checked on each request. Offline, the list area and the no-homework
        // message are hidden and the retry layout is shown instead.
        if (InternetConnectionReceiver.isConnected()) {
            homeworkPresenter.getHomeWork("get_homework", Constants.SCHOOLID, childId, homeworkdate);
        } else {
            Singleton.getInstance().showSnackAlert(getActivity(),
                    viewGroup, getResources().getString(R.string.dialog_message_no_internet));
            mainLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            nowHomeWorkLayout.setVisibility(View.GONE);
        }

    }

    private void setCalenderLayout() {


        Date date = Calendar.getInstance().getTime();

        Log.i("TAG", "setCalenderLayout: " + date);
        try {
            // Uses android.text.format.DateFormat. "MMM" gives the short month name, and the month
            // digits are only logged.
            CharSequence currentDate = DateFormat.format("dd", date);
            CharSequence currentFullMonth = DateFormat.format("MMM", date);
            CharSequence currentMonthdigit = DateFormat.format("MM", date);
            CharSequence currentYear = DateFormat.format("yyyy", date);
            todayDate.setText(currentDate);
            todatMonthYear.setText(currentFullMonth);
            yearhomework.setText(currentYear);

            Log.i("TAG", "setCalenderLayout: " + currentDate + " " + currentMonthdigit + " " + currentYear);

        } catch (Exception e) {
            Log.i("TAG", "setCalenderLayout: " + e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    /**
     * Replaces the adapter on each call, so the items for a newly picked date never mix with the
     * previous day's items.
     */
    @Override
    public void setHomeWork(HomeWorkData[] homeworkListdata) {
        rv.setVisibility(View.VISIBLE);
        nowHomeWorkLayout.setVisibility(View.GONE);
        adapter = new HomeworkListAdapter(getActivity(), homeworkListdata);
        rv.setAdapter(adapter);
        // A reply with exactly one item whose text and picture are both empty counts as no
        // homework. The list is hidden and the no-homework layout is shown, as in
        // onNoHomeWorkAssigned.
        if (homeworkListdata.length == 1) {
            if (homeworkListdata[0].getText().isEmpty() && homeworkListdata[0].getPicture().isEmpty()) {
                rv.setVisibility(View.GONE);
                nowHomeWorkLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onNoHomeWorkAssigned() {
        // Also hides the retry layout, in case an earlier offline attempt showed it.
        noIntenetConnectedLayout.setVisibility(View.GONE);
        rv.setVisibility(View.GONE);
        nowHomeWorkLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.calenderLayout, R.id.retryBtn})
    public void onViewClicked(View view) {
        // Both the calendar header and the retry button are routed here and told apart by view id.
        switch (view.getId()) {
            case R.id.calenderLayout:
                showDateDialog();
                break;
            case R.id.retryBtn:
               if(getActivity() != null) {
                   // Detaching and reattaching destroys and rebuilds the view. onDestroyView
                   // unbinds, then onCreateView binds again, resets the header to today and
                   // requests today's homework again.
                   getActivity().getSupportFragmentManager().beginTransaction().detach(this).attach(this).commit();
               }
               break;
        }
    }

    /**
     * Each call builds a new formatter and a new dialog, which opens on newDate's day.
     */
    private void showDateDialog() {
        /*
         * Set up dateFormatter
         */
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        /*
         * Date Picker Dialog, starting at the last selected date
         */

        datePickerDialog = new DatePickerDialog(getActivity(), R.style.datepicker, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // monthOfYear is zero-based like Calendar.MONTH, so it is passed unchanged. The
                // time of day already held in newDate stays as it was.
                newDate.set(year, monthOfYear, dayOfMonth);
                Date date = newDate.getTime();
                 homeworkdate = date.getTime();
                try {
                    CharSequence currentDate = DateFormat.format("dd", date);
                    CharSequence currentFullMonth = DateFormat.format("MMM", date);
                    CharSequence currentYear = DateFormat.format("yyyy", date);
                    todayDate.setText(currentDate);
                    todatMonthYear.setText(currentFullMonth);
                    yearhomework.setText(currentYear);


                } catch (Exception e) {
                    e.printStackTrace();
                }
                SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
                // SimpleDateFormat.format accepts a Number and reads it as epoch milliseconds, so
                // the double gives the same dd-MM-yyyy string as formatting the Date would.
                String formattedDate = df.format(homeworkdate);
                Log.i("TAG", "onCreateView: " + formattedDate);
                getHomeWork(formattedDate);

            }
        }, newDate.get(Calendar.YEAR), newDate.get(Calendar.MONTH), newDate.get(Calendar.DAY_OF_MONTH));
        // Days after the current moment cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();

    }

    @Override
    public void onBackPressed() {
        // Returns to the previous back stack entry rather than building a new screen.
        if(getActivity()!= null){
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
