/*
 * Health checkup reply. status is an Integer, so it is null rather than 0 when the key is missing,
 * and message holds one Message per child.
 */
package com.renmerix.sbsmschool.model.healthcheck;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Response {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private List<Message> message = null;

    public Integer getStatus() {
        return status;
    }

    public List<Message> getMessage() {
        return message;
    }
}
