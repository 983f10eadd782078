/*
 * Shared constants: server base URLs, preference and intent keys, and fixed identifiers used
 * across the app.
 */
package com.renmerix.sbsmschool.interfaces;

public interface Constants {

    int VERSION_CODE =4;
    String DRIVING="driving";
    // The "school.server" system property, when set, replaces GOOGLE_API_URL, BASE_URL and BASE_URL_IMG.
    String GOOGLE_API_URL=System.getProperty("school.server", "https://maps.googleapis.com/");
    String TOKEN="token";
    String BASE_URL=System.getProperty("school.server", "https://school-api.example/");
    String BASE_URL_IMG=System.getProperty("school.server", "https://school-api.example/");
    String SCHOOLID="28";
    String UID="uid";
    String DIRECTORY_PATH ="/SbsmSchool";
    String XLOGINTOKEN = "xlogintoken";
    /**
     * Built from BASE_URL when the interface initializes, so it follows any school.server
     * override. The override needs a trailing slash for the join to form a valid path.
     */
    String STUDENT_PIC = BASE_URL+"assets/studentImg/";
    String PHONE = "phone";
    String INTENT_NOTIFICATION_DATA  = "intentNotificationdata";

}
