/*
 * Shows a child's results as a table built at runtime and lets the user open a choice of charts.
 * onCreate reads the stored phone using the context that onAttach saved. onCreateView makes the
 * toolbar visible, creates the ResultPresenter, wires the "show chart" text to the presenter's
 * chart dialog and, when online, asks it to fetch results with action "get_result". The presenter
 * then adds rows straight into the TableLayout it is given. The presenter calls back
 * startSubjectFragment to open the chart fragment and setResultAdapter to attach list adapters.
 */
package com.renmerix.sbsmschool.view.fragment.result;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renmerix.sbsmschool.R;
import com.renmerix.sbsmschool.api.WebApiClientEndPoints1;
import com.renmerix.sbsmschool.interfaces.OnBackPressedListener;
import com.renmerix.sbsmschool.model.Number;
import com.renmerix.sbsmschool.model.studentresult.StudentResultResponse;
import com.renmerix.sbsmschool.receiver.InternetConnectionReceiver;
import com.renmerix.sbsmschool.utils.Singleton;
import com.renmerix.sbsmschool.view.activity.MainActivity;
import com.renmerix.sbsmschool.view.adapter.HeadingAdapter;
import com.renmerix.sbsmschool.view.adapter.ResultAdapter;
import com.renmerix.sbsmschool.view.base.BaseFragment;
import com.renmerix.sbsmschool.view.fragment.result.presenter.ResultPresenter;
import com.renmerix.sbsmschool.view.fragment.result.view.ResultView;
import com.renmerix.sbsmschool.view.fragment.showChartFragment.ShowChartFRagment;

import java.util.ArrayList;

import retrofit2.Call;

public class ResultFragment extends BaseFragment implements OnBackPressedListener, ResultView {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    private Context context;
    RecyclerView headingList;

    RecyclerView resultList;


    TextView textShowChart;


    ArrayList<Number> numberList;
    /**
     * Holds the single heading entry that setResultAdapter hands to HeadingAdapter.
     */
    ArrayList<String> list;
    ResultPresenter resultPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on onAttach having already stored the context.
        phone = Singleton.getInstance().getValue(context, "phone");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.result_fragment, container, false);
        MainActivity.getInstance().toolbar.setVisibility(View.VISIBLE);
        ButterKnife.bind(view);

        TableLayout tableLayout = view.findViewById(R.id.main_table);
        resultPresenter = new ResultPresenter(getActivity(), this);
        // The chart text must be looked up here, before initView sets its click listener on it.
        textShowChart = view.findViewById(R.id.txtShowChart);
        initView(view);
        // The table layout is passed down so the presenter can add its rows directly, without
        // going back through this fragment.
        getStudentResult(tableLayout);
        return view;
    }


    private String phone;

    private void initView(View view) {
        numberList = new ArrayList<>();
        list = new ArrayList<>();
        list.add("ss");


        resultPresenter = new ResultPresenter(getActivity(), this);

        textShowChart.setOnClickListener(view1 -> resultPresenter.showChartDialog());
    }

    private void getStudentResult(TableLayout tableLayout) {
        Log.i("TAG", "Phone Number: " + phone);
        // With no connection no request is made and the table stays empty; no message is shown
        // from here.
        if (InternetConnectionReceiver.isConnected()) {
            resultPresenter.getStudentResults("get_result", phone, getContext(), tableLayout);
        }
    }


    private WebApiClientEndPoints1 webApiClientEndPoints1;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private Call<StudentResultResponse> callStudentResultApi() {
        return webApiClientEndPoints1.getStudentResult("get_action", "71");
    }

    ShowChartFRagment fragment;

    @Override
    public void startSubjectFragment() {
        // Replaces whatever is in fragment_container and records the change on the back stack, so
        // onBackPressed popping the stack returns to this result screen.
        fragment = new ShowChartFRagment();
        getActivity().getSupportFragmentManager().beginTransaction().
                replace(R.id.fragment_container, fragment).addToBackStack(null)
                .commit();
    }


    @Override
    public void onBackPressed() {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void setResultAdapter(ResultAdapter resultAdapter) {
        // Both lists use a one-column grid, which lays out one item per row.
        HeadingAdapter adapter = new HeadingAdapter(getActivity(), list);
        headingList.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        headingList.setAdapter(adapter);

        resultList.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        resultList.setAdapter(resultAdapter);
    }
}
