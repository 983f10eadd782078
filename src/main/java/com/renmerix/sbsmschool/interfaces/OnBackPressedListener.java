package com.renmerix.sbsmschool.interfaces;

/**
 * Callback for a back press, taking no arguments and returning nothing.
 */
public interface OnBackPressedListener {

    void onBackPressed();
}
