package com.renmerix.sbsmschool.interfaces;

/**
 * Callback receiving the position of a clicked event list entry.
 */
public interface EventItemClickListener {
    void onEventClick(int pos);
}
