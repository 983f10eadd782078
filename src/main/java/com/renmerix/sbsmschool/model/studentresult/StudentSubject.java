/*
 * Only the subject name is mapped; it is the key to look up in StudentMessage's marks map.
 */
package com.renmerix.sbsmschool.model.studentresult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentSubject {
    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
