/*
 * Presenter contract for the chart screen, with one call that builds and publishes the subject
 * list.
 */
package com.renmerix.sbsmschool.view.fragment.showChartFragment.presenter;

public interface IShowChart {

    void showSubjectList();
}
