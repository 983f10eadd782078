package com.renmerix.sbsmschool.interfaces;

/**
 * Callback that receives whether the back button should be visible.
 */
public interface ToggleButtonIconChangeListener {
    void showBackButton(boolean isVisible);
}
