/*
 * Contract for asking a route between an origin and a destination.
 */
package com.renmerix.sbsmschool.presenter;

public interface GoogleDirectionPresenter {
    void getDirectionPath(String origin, String destination);
}
