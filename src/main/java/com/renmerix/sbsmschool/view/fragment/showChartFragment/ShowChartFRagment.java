/*
 * Shows a list of subjects and opens a graph screen when one is tapped. onCreateView inflates the
 * layout, makes the main activity's toolbar visible, looks up the RecyclerView, and then builds a
 * ShowChartPresenter. Inside initView, the presenter calls back setSubjectAdapter before
 * onCreateView returns, so the list is filled within the same call. The fragment is both the
 * presenter's view and a back-press listener that pops the fragment back stack.
 */
package com.renmerix.sbsmschool.view.fragment.showChartFragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.renmerix.sbsmschool.R;
import com.renmerix.sbsmschool.interfaces.OnBackPressedListener;
import com.renmerix.sbsmschool.view.activity.MainActivity;
import com.renmerix.sbsmschool.view.adapter.SubjectAdapter;
import com.renmerix.sbsmschool.view.base.BaseFragment;
import com.renmerix.sbsmschool.view.fragment.showChartFragment.presenter.ShowChartPresenter;
import com.renmerix.sbsmschool.view.fragment.showChartFragment.view.ShowChartView;

public class ShowChartFRagment extends BaseFragment implements OnBackPressedListener, ShowChartView {
    /**
     * Stays null until onCreateView looks it up, so setSubjectAdapter only works after that point.
     */
    RecyclerView subjectList;
    Activity activity;
    ShowChartPresenter showChartPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.showchartfragment, container, false);
        // Must be set before initView, because the presenter is built with this activity.
        activity = getActivity();
        // Needs MainActivity.getInstance() to return a live activity with a toolbar, and shows
        // that toolbar every time this view is created.
        MainActivity.getInstance().toolbar.setVisibility(View.VISIBLE);
        ButterKnife.bind(view);
        // Must be bound before initView: the presenter calls setSubjectAdapter during
        // showSubjectList, and that uses subjectList.
        subjectList = view.findViewById(R.id.subjectList);
        initView(view);
        return view;

    }

    private void initView(View view) {
        // The presenter keeps this activity and uses it later to build the adapter and to start
        // the graph activity on a click.
        showChartPresenter = new ShowChartPresenter(activity,this);
        showChartPresenter.showSubjectList();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void setSubjectAdapter(SubjectAdapter adapter) {

        // The second argument is the span count, and GridLayoutManager.VERTICAL equals 1, so the
        // grid has one column.
        subjectList.setLayoutManager(new GridLayoutManager(activity, GridLayoutManager.VERTICAL));
        subjectList.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // getActivity() returns null once the fragment is detached, so the pop is skipped then;
        // otherwise the top back-stack entry is removed.
        if (getActivity() != null) getActivity().getSupportFragmentManager().popBackStack();
    }
}
