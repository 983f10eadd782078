/*
 * Same callbacks as BaseActivity, but for fragments, using the host activity from getActivity() as
 * the context.
 */
package com.renmerix.sbsmschool.view.base;

import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.renmerix.sbsmschool.utils.Singleton;

/**
 * Gives fragments the BaseView callbacks: a progress dialog while a request runs, and a toast
 * for errors and failures.
 */
public class BaseFragment extends Fragment {

    public void showProgressDialog() {
        // getActivity() is null while the fragment is detached, so these methods need the fragment
        // to be attached to an activity.
        Singleton.getInstance().showProgressDialog(getActivity(), "Please wait...");
    }

    public void hideProgressDialog() {
        Singleton.getInstance().hideProgressDialog();
    }

    public void onError(String s) {
        Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
    }

    public void onFailure(String s) {
        Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
    }
}
