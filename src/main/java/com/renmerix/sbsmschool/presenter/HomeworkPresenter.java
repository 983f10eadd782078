package com.renmerix.sbsmschool.presenter;

public interface HomeworkPresenter {

    /**
     * Loads homework for a class and group in a school, using the auth token.
     */
    void getHomeWork(String class_id,String group_id,String school_id,String auth_token);
}
