package com.renmerix.sbsmschool.view.viewiterfaces;

/**
 * Adds to BaseView a single callback that is signalled once logout succeeds.
 */
public interface SettingsView extends BaseView {


    void onSuccessfullyLogout();
}
