/*
 * Plain Serializable holder of four strings, each null until its setter runs. Being Serializable
 * is what lets the whole object travel in one Intent extra, and it carries no Gson annotations, so
 * its values arrive only through the setters.
 */
package com.renmerix.sbsmschool.model;

import java.io.Serializable;

/**
 * Filled from an FCM data message and passed on as an Intent extra.
 */
public class NotificationResponse implements Serializable {

    private String studentId;
    private String title;
    private String meassage;
    private String type;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMeassage() {
        return meassage;
    }

    public void setMeassage(String meassage) {
        this.meassage = meassage;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
