package com.renmerix.sbsmschool.interfaces;

/**
 * Callback receiving the position of a clicked child list entry.
 */
public interface OnChildClickListener {

    void onClickChild(int pos);
}
