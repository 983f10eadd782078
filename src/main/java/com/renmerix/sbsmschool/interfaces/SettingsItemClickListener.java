package com.renmerix.sbsmschool.interfaces;

/**
 * Callback receiving the position of a clicked settings list entry.
 */
public interface SettingsItemClickListener {

    void onClickSettingsItem(int pos);
}
