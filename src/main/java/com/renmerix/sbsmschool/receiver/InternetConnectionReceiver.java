/*
 * Queries ConnectivityManager through SchoolApplication's context, so it needs no Context argument
 * but depends on the Application's onCreate having run.
 */
package com.renmerix.sbsmschool.receiver;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.renmerix.sbsmschool.SchoolApplication;

/**
 * Connectivity check used before every request.
 */
public class InternetConnectionReceiver {

    /**
     * True when the active network is connected or connecting.
     */
    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) SchoolApplication.getInstance()
                .getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no default network this is null, which the check below turns into false.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
}
