package com.renmerix.sbsmschool.view.viewiterfaces;

import com.renmerix.sbsmschool.model.childlist.ChildItem;

import java.util.List;

/**
 * Adds to BaseView a callback that receives a list of ChildItem entries.
 */
public interface ChildListView extends BaseView {
    void setChildList(List<ChildItem> items);
}
