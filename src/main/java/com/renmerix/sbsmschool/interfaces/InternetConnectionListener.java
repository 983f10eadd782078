package com.renmerix.sbsmschool.interfaces;

/**
 * Callback reporting whether a network connection is currently available.
 */
public interface InternetConnectionListener {
    public void OnInternetChk(boolean isNetConnected);
}
