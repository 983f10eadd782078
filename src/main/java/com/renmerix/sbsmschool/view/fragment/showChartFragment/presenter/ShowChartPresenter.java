/*
 * Builds a fixed list of six subject names, wraps it in a SubjectAdapter, and passes that adapter
 * to the view. The stored activity is used both as the adapter's context and to launch
 * LIneGraphActivity from any item click.
 */
package com.renmerix.sbsmschool.view.fragment.showChartFragment.presenter;

import android.app.Activity;
import android.content.Intent;

import com.renmerix.sbsmschool.interfaces.EventItemClickListener;
import com.renmerix.sbsmschool.view.activity.linegraph.LIneGraphActivity;
import com.renmerix.sbsmschool.view.adapter.SubjectAdapter;
import com.renmerix.sbsmschool.view.fragment.showChartFragment.view.ShowChartView;

import java.util.ArrayList;

public class ShowChartPresenter implements IShowChart {

    Activity activity;
    ShowChartView showChartView;
    SubjectAdapter subjectAdapter;
    ArrayList<String> subjectList;

    public ShowChartPresenter(Activity activity, ShowChartView showChartView) {
        this.activity = activity;
        this.showChartView = showChartView;
    }

    @Override
    public void showSubjectList() {
        // A fresh list is made on each call, so calling this twice replaces the six entries rather
        // than adding twelve.
        subjectList = new ArrayList<String>();
        subjectList.add("Math");
        subjectList.add("English");
        subjectList.add("IT");
        subjectList.add("Punjabi");
        subjectList.add("Gk");
        subjectList.add("Sc");
        subjectAdapter = new SubjectAdapter(activity, subjectList, new EventItemClickListener() {
            @Override
            public void onEventClick(int position) {
                Intent intent = new Intent(activity, LIneGraphActivity.class);
                activity.startActivity(intent);
            }
        });
        // This must run after the adapter is built, because the view attaches the adapter at once.
        showChartView.setSubjectAdapter(subjectAdapter);

    }
}
