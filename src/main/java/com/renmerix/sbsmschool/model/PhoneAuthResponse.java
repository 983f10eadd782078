/*
 * Gson maps the reply's status and message keys; a missing status reads as 0 and a missing message
 * as null.
 */
package com.renmerix.sbsmschool.model;

import com.google.gson.annotations.SerializedName;

public class PhoneAuthResponse {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
