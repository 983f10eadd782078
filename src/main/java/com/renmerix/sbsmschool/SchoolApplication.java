/*
 * Set once in onCreate and read through getInstance, for example by InternetConnectionReceiver;
 * getInstance returns null if it is called before onCreate has run.
 */
package com.renmerix.sbsmschool;

import android.app.Application;

/**
 * Keeps the application instance so static helpers can reach an application context.
 */
public class SchoolApplication extends Application {

    private static SchoolApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized SchoolApplication getInstance() {
        return mInstance;
    }
}
