/*
 * Holds no fields; toString always returns "LogoutResponse{}" for any instance.
 */
package com.renmerix.sbsmschool.model;

public class LogoutResponse {

    @Override
    public String toString() {
        return
                "LogoutResponse{" +
                        "}";
    }
}
