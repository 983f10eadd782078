/*
 * Gson builds marks from a JSON object whose keys are subject names, so a subject listed in
 * subjects but absent from that object gets null from getMarks().get.
 */
package com.renmerix.sbsmschool.model.studentresult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * One child's results: the subjects, and per subject name its marks entries, one per result date.
 */
public class StudentMessage {
    @SerializedName("subjects")
    @Expose
    private List<StudentSubject> subjects;
    @SerializedName("marks")
    @Expose
    private Map<String, List<StudentMarks>> marks;

    public List<StudentSubject> getSubjects() {
        return subjects;
    }

    public Map<String, List<StudentMarks>> getMarks() {
        return marks;
    }
}
