/*
 * Declares backend calls that return Retrofit Call objects, which the caller runs with execute or
 * enqueue rather than by subscribing. Most calls post form fields to api/ with an action selector.
 * The child list is the exception: it is a GET that authenticates with an xlogintoken header.
 */
package com.renmerix.sbsmschool.api;

import com.renmerix.sbsmschool.model.childlist.ChildListResponse;
import com.renmerix.sbsmschool.model.documentlist.DocumentListResponse;
import com.renmerix.sbsmschool.model.event.EventListResponse;
import com.renmerix.sbsmschool.model.gallery.GalleryResponse;
import com.renmerix.sbsmschool.model.health.HealthResponse;
import com.renmerix.sbsmschool.model.noticelist.NoticeListResponse;
import com.renmerix.sbsmschool.model.studentrest.ApkVersion;
import com.renmerix.sbsmschool.model.studentresult.StudentResultResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface WebApiClientEndPoints1 {

    /**
     * The fixed Content-Type header is sent even though a GET carries no body. The token travels
     * in the xlogintoken header, the same name held by Constants.XLOGINTOKEN.
     */
    @Headers("Content-Type: application/json")
    @GET("parents/child-list")
    Call<ChildListResponse> getChildList(@Header("xlogintoken") String token);

    /**
     * The paged calls take page as a String, so the caller formats the number, for example page 1
     * becomes "1".
     */
    @FormUrlEncoded
    @POST("api/")
    Call<NoticeListResponse> getNoticeList(@Field("action") String action,
                                           @Field("school_id") String school_id,
                                           @Field("phone") String phone,
                                           @Field("page") String page);

    @FormUrlEncoded
    @POST("api/")
    Call<EventListResponse> getEventsList(@Field("action") String action,
                                          @Field("school_id") String school_id,
                                          @Field("phone") String phone,
                                          @Field("page") String page);

    /**
     * Unlike the other paged lists, the gallery sends no phone field, only school_id and page.
     */
    @FormUrlEncoded
    @POST("api/")
    Call<GalleryResponse> getGalleryData(@Field("action") String action,
                                         @Field("school_id") String school_id,
                                         @Field("page") String page);

    @FormUrlEncoded
    @POST("api/")
    Call<DocumentListResponse> getDocumentList(@Field("action") String action,
                                               @Field("school_id") String school_id,
                                               @Field("phone") String phone,
                                               @Field("page") String page);


    /**
     * Health records are paged per student_id rather than per phone.
     */
    @FormUrlEncoded
    @POST("api/")
    Call<HealthResponse> getHealthCheckUp(@Field("action") String action,
                                          @Field("school_id") String school_id,
                                          @Field("student_id") String student_id,
                                          @Field("page") String page);

    /**
     * Takes student_id only, whereas getStudentResult in the Observable interface posts
     * parent_phone_number.
     */
    @FormUrlEncoded
    @POST("api/")
    Call<StudentResultResponse> getStudentResult(@Field("action") String action,
                                                 @Field("student_id") String student_id);

    @FormUrlEncoded
    @POST("api/")
    Call<ApkVersion> checkApkVersion(@Field("action") String action);
}
