package com.renmerix.sbsmschool.presenter;

/**
 * Package-private contract for loading the health checkup data of one student.
 */
interface HealthCheckPresenter {

    void getHealthCheckupData(String student_id,String school_id);
}
