/*
 * Only the message list, one StudentMessage per child, is mapped; every other key in the reply is
 * ignored.
 */
package com.renmerix.sbsmschool.model.studentresult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentResultResponse {
    @SerializedName("message")
    @Expose
    private List<StudentMessage> message;

    public List<StudentMessage> getMessage() {
        return message;
    }
}
