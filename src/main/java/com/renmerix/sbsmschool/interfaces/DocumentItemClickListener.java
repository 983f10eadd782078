package com.renmerix.sbsmschool.interfaces;

/**
 * Callback receiving the URL string of a clicked document list item.
 */
public interface DocumentItemClickListener {
    void onDocumentItemClick(String url);
}
