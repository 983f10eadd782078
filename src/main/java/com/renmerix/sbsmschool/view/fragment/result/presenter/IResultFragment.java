package com.renmerix.sbsmschool.view.fragment.result.presenter;

import android.content.Context;
import android.widget.TableLayout;

/**
 * Result operations the result fragment calls on its presenter: fetching results by action and
 * phone, building the table, and opening the chart dialog.
 */
public interface IResultFragment {

    void getAllNumberwithSubject();

    void showChartDialog();
    void getStudentResult(String action_type, String number);
    void getStudentResults(String action_type, String number, Context context, TableLayout tableLayout);
}
