package com.renmerix.sbsmschool.interfaces;

/**
 * Callback that receives a new title string for the toolbar.
 */
public interface ToolbarTitleChangeListener {
    void setToolbarTitle(String title);
}
