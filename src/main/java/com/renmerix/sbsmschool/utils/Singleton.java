/*
 * A single lazily created instance holds the one progress dialog and the spinner counters, while
 * saved values go to one private SharedPreferences file. The instance keeps no Context, so each
 * helper takes one from its caller. saveToken and getToken are saveValue and getValue under the
 * TOKEN key.
 */
package com.renmerix.sbsmschool.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.github.chrisbanes.photoview.PhotoView;
import com.renmerix.sbsmschool.R;
import com.renmerix.sbsmschool.interfaces.Constants;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * App-wide helpers: saved values, keyboard, snack alerts, the progress dialog, date formatting and
 * the picture zoom dialog.
 */
public class Singleton implements Constants {

    /**
     * Renaming this points every read at a new, empty file, so saved values, such as the phone
     * that MainActivity checks, would look missing.
     */
    private static final String PREFS_NAME = "sbsmschool_prefs";
    private static Singleton instance;

    /**
     * Selection callbacks counted by LeaveFragment's spinners.
     */
    public int childCheck;
    public int leavetypecheck;

    /**
     * Bound to the Activity given to showProgressDialog; hideProgressDialog dismisses it and drops
     * the reference.
     */
    private ProgressDialog progressDialog;

    public static synchronized Singleton getInstance() {
        if (instance == null) {
            instance = new Singleton();
        }
        return instance;
    }

    private SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void saveValue(Context context, String key, String value) {
        // apply returns at once and writes to disk in the background; reads made right after
        // already see the new value.
        getPrefs(context).edit().putString(key, value).apply();
    }

    /**
     * Returns "" when nothing is saved under the key.
     */
    public String getValue(Context context, String key) {
        return getPrefs(context).getString(key, "");
    }

    public void saveToken(Context context, String token) {
        saveValue(context, TOKEN, token);
    }

    public String getToken(Context context) {
        return getValue(context, TOKEN);
    }

    public void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showSnackAlert(Activity activity, ViewGroup viewGroup, String message) {
        Snackbar.make(viewGroup, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Only one dialog is kept: a dialog still showing is closed before the new one opens.
     */
    public void showProgressDialog(Activity activity, String message) {
        hideProgressDialog();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        // Not cancelable, so back presses and outside taps leave it showing until
        // hideProgressDialog runs.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to "dd MMM yyyy hh:mm a"; null when parsing fails.
     */
    public String parseDateToddMMyyyy(Context context, String time) {
        return parseDate(time, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy hh:mm a");
    }

    /**
     * "yyyy-MM-dd" to "dd MMM yyyy"; null when parsing fails.
     */
    public String parseDateToddMMyyyyOnly(Context context, String time) {
        return parseDate(time, "yyyy-MM-dd", "dd MMM yyyy");
    }

    private String parseDate(String time, String inputPattern, String outputPattern) {
        // Both formats use the default locale, so month names and the AM/PM marker follow the
        // device. Example: hour 14 and minute 30 in the input come out as 02:30 PM, since hh is
        // the 12-hour clock.
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        String str = null;
        try {
            // parse reads from the start of the string and ignores trailing text, so a full
            // timestamp passed to the date-only pattern still parses.
            Date date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Shows the picture at url in a zoomable dialog, titled when title is not empty. view is not
     * used.
     */
    public void zoomDialog(Context context, View view, String url, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Inflated without a parent since the dialog supplies one; the layout must contain a
        // PhotoView with id imageView.
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.custom_photo_preview_layout, null);
        PhotoView photoView = dialogLayout.findViewById(R.id.imageView);
        // Picasso loads asynchronously and fills the view when the picture arrives, so the dialog
        // can open empty.
        Picasso.with(context).load(url).into(photoView);
        if (title != null && !title.isEmpty()) {
            builder.setTitle(title);
        }
        builder.setView(dialogLayout);
        builder.create().show();
    }
}
