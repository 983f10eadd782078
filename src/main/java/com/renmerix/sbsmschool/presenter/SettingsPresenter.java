package com.renmerix.sbsmschool.presenter;

public interface SettingsPresenter {

    /**
     * Logout request for the parent's saved phone.
     */
    void logout(String phone);
}
