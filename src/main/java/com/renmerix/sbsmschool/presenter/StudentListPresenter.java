package com.renmerix.sbsmschool.presenter;

/**
 * Loads health, discipline and result data for the children of a parent's phone.
 */
public interface StudentListPresenter {

    void getHealthCheckupData(String action, String parent_phone_number);

    void getDisciplineData(String action, String parent_phone_number);

    void getResultData(String action, String parent_phone_number);
}
