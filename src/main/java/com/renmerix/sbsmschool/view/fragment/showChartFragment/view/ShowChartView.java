/*
 * View side of the chart screen, which receives the ready subject adapter.
 */
package com.renmerix.sbsmschool.view.fragment.showChartFragment.view;

import com.renmerix.sbsmschool.view.adapter.SubjectAdapter;

public interface ShowChartView {
    void setSubjectAdapter(SubjectAdapter subjectAdapter);
}
