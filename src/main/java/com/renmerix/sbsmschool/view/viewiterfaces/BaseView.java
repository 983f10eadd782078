/*
 * Base contract extended by the other view interfaces here: progress dialog control plus error and
 * failure messages.
 */
package com.renmerix.sbsmschool.view.viewiterfaces;

public interface BaseView {

    void showProgressDialog();

    void hideProgressDialog();

    void onError(String s);

    void onFailure(String s);
}
