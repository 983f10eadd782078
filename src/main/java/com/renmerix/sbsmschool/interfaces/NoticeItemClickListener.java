package com.renmerix.sbsmschool.interfaces;

/**
 * Callback receiving the index of a clicked notice list item.
 */
public interface NoticeItemClickListener {

    void onNoticeItemClick(int index);

}
