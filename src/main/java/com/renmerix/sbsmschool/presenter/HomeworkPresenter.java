package com.renmerix.sbsmschool.presenter;

public interface HomeworkPresenter {

    /**
     * Loads one student's homework in a school for a date.
     */
    void getHomeWork(String action,String school_id,String student_id,String date);
}
