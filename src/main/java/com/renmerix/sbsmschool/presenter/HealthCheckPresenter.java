package com.renmerix.sbsmschool.presenter;

/**
 * Package-private contract for loading the health checkup data of a parent's children.
 */
interface HealthCheckPresenter {

    void getHealthCheckupData(String action,String parent_phone_number);
}
