/*
 * Logs the parent out on the device alone, with no server request. logout overwrites the saved
 * "phone" value with an empty string through the shared Singleton store and then tells the view.
 */
package com.renmerix.sbsmschool.presenter;

import android.content.Context;

import com.renmerix.sbsmschool.utils.Singleton;
import com.renmerix.sbsmschool.view.viewiterfaces.SettingsView;

public class SettingsPresenterImpl implements SettingsPresenter {

    Context context;
    SettingsView mView;

    public SettingsPresenterImpl(Context context, SettingsView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void logout(String phone) {
        // Clears the saved login; MainActivity then opens the login screen.
        Singleton.getInstance().saveValue(context, "phone", "");
        mView.onSuccessfullyLogout();
    }
}
