package com.renmerix.sbsmschool.presenter;

public interface SettingsPresenter {

    /**
     * Logout request for the given auth token.
     */
    void logout(String auth_token);
}
