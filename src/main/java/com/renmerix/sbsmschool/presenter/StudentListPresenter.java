package com.renmerix.sbsmschool.presenter;

/**
 * Loads health, discipline and result data for one student in a school.
 */
public interface StudentListPresenter {

    void getHealthCheckupData(String student_id, String school_id);

    void getDisciplineData(String student_id, String school_id);

    void getResultData(String student_id, String school_id);
}
