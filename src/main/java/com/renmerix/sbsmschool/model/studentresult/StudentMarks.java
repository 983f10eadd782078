/*
 * Gson-mapped record of one mark entry for a student. It holds the marks, the maximum marks and a
 * created value exactly as the JSON strings arrive, with plain getters and setters and no parsing
 * or checks.
 */
package com.renmerix.sbsmschool.model.studentresult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentMarks {
    @SerializedName("marks")
    @Expose
    private String marks;
    @SerializedName("created")
    @Expose
    private String created;
    /**
     * The accessor names keep the underscore so they match the snake_case JSON key.
     */
    @SerializedName("maximum_marks")
    @Expose
    private String maximum_marks;

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getMaximum_marks() {
        return maximum_marks;
    }

    public void setMaximum_marks(String maximum_marks) {
        this.maximum_marks = maximum_marks;
    }
}
