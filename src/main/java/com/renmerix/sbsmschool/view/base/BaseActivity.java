/*
 * Lets an activity show or hide a shared progress dialog and report errors as short toasts, using
 * itself as the context.
 */
package com.renmerix.sbsmschool.view.base;

import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.renmerix.sbsmschool.utils.Singleton;

/**
 * Gives activities the BaseView callbacks: a progress dialog while a request runs, and a toast
 * for errors and failures.
 */
public class BaseActivity extends AppCompatActivity {

    public void showProgressDialog() {
        // Show and hide both go through Singleton.getInstance(), which holds the open dialog
        // between the two calls.
        Singleton.getInstance().showProgressDialog(this, "Please wait...");
    }

    public void hideProgressDialog() {
        Singleton.getInstance().hideProgressDialog();
    }

    public void onError(String s) {
        // onError and onFailure show the same short toast, so the user sees no difference between
        // them.
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    public void onFailure(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }
}
