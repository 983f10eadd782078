package com.renmerix.sbsmschool.presenter;

/**
 * Loads the children of a parent's phone in a school and reports them to ChildListView.
 */
public interface ChildListPresenter {
    void getChilds(String action,String school_id,String phone);
}
