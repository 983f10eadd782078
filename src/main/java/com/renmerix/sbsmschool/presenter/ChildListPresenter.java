package com.renmerix.sbsmschool.presenter;

/**
 * Loads the children of a user in a school and reports them to ChildListView.
 */
public interface ChildListPresenter {
    void getChilds(String userid,String school_id,String auth_token);
}
