/*
 * Gson fills status from the JSON key of that name; it stays 0 when the key is absent.
 */
package com.renmerix.sbsmschool.model;

import com.google.gson.annotations.SerializedName;

public class OtpResponse {

    @SerializedName("status")
    private int status;

    public int getStatus() {
        return status;
    }
}
