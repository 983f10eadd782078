package com.renmerix.sbsmschool.interfaces;

/**
 * Callback invoked when the notification switch is clicked, without arguments.
 */
public interface NotificationSwitchClickListener {

    void onClickNotificationSwitch();
}
