/*
 * Declares what a result screen view offers beyond BaseView: accepting a ResultAdapter and
 * starting a subject fragment.
 */
package com.renmerix.sbsmschool.view.fragment.result.view;

import com.renmerix.sbsmschool.view.adapter.ResultAdapter;
import com.renmerix.sbsmschool.view.viewiterfaces.BaseView;

public interface ResultView extends BaseView {
    void setResultAdapter(ResultAdapter resultAdapter);

    void startSubjectFragment();

}
