package com.renmerix.sbsmschool.view.viewiterfaces;

import com.renmerix.sbsmschool.model.result.ResultDataItem;

import java.util.List;

/**
 * A separate type from the fragment package's ResultView; this one receives a list of
 * ResultDataItem results.
 */
public interface ResultView extends BaseView {

    public void setResult(List<ResultDataItem> resultData);
}
