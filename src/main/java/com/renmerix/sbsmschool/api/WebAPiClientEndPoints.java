/*
 * Declares the Retrofit calls, returning RxJava Observables, for the school backend and one maps
 * directions lookup. Every backend call is a form-encoded POST to the relative path api/, and the
 * server picks the operation from the action field. The action string passed in must therefore
 * match the response type declared here. Each request runs only when its Observable is subscribed.
 */
package com.renmerix.sbsmschool.api;

import com.renmerix.sbsmschool.model.OtpResponse;
import com.renmerix.sbsmschool.model.PhoneAuthResponse;
import com.renmerix.sbsmschool.model.childlist.ChildListResponse;
import com.renmerix.sbsmschool.model.direction.MapModel;
import com.renmerix.sbsmschool.model.discipline.DisciplineResponse;
import com.renmerix.sbsmschool.model.healthcheck.Response;
import com.renmerix.sbsmschool.model.result.ResultResponse;
import com.renmerix.sbsmschool.model.studentrest.ApkVersion;
import com.renmerix.sbsmschool.model.studentresult.StudentResultResponse;
import com.renmerix.sbsmschool.model.work.HomeWorkResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface WebAPiClientEndPoints {

    /**
     * Posts phone and school_id under the given action; Retrofit leaves out any form field whose
     * value is null rather than sending it empty.
     */
    @FormUrlEncoded
    @POST("api/")
    Observable<PhoneAuthResponse> getOtpToVerify(@Field("action") String action,
                                                 @Field("school_id")String school_id,
                                                 @Field("phone") String phone);



    /**
     * Adds otp and device_token to the phone and school_id pair, and sends all five values as form
     * fields in a single request.
     */
    @FormUrlEncoded
    @POST("api/")
    Observable<OtpResponse> authenticateOtp(@Field("action") String action,
                                                    @Field("school_id")String school_id,
                                                    @Field("phone") String phone,
                                                    @Field("otp") String otp,
                                            @Field("device_token") String device_token);

    @FormUrlEncoded
    @POST("api/")
    Observable<ChildListResponse> getChilds(@Field("action") String action,
                                      @Field("school_id")String school_id,
                                      @Field("phone") String phone);

    /**
     * These three lookups key on parent_phone_number alone and send no school_id field.
     */
    @FormUrlEncoded
    @POST("api/")
    Observable<Response> getHealthCheckupData(@Field("action") String action,
                                              @Field("parent_phone_number")String parent_phone_number);

    @FormUrlEncoded
    @POST("api/")
    Observable<DisciplineResponse> getDisciplineData(@Field("action") String action,
                                                     @Field("parent_phone_number")String parent_phone_number);

    @FormUrlEncoded
    @POST("api/")
    Observable<StudentResultResponse> getStudentResult(@Field("action") String action,
                                                       @Field("parent_phone_number")String parent_phone_number);

    /**
     * Sends only the action field, so nothing about a student or school goes with the request.
     */
    @FormUrlEncoded
    @POST("api/")
    Observable<ApkVersion> checkApkVersion(@Field("action") String action);

    @FormUrlEncoded
    @POST("api/")
    Observable<ResultResponse> getResult(@Field("action") String action,
                                            @Field("school_id") String school_id,
                                            @Field("student_id") String student_id);


    /**
     * Adds a date field to the student_id lookup; the string is sent unchanged.
     */
    @FormUrlEncoded
    @POST("api/")
    Observable<HomeWorkResponse> getHomeWork(@Field("action") String action,
                                             @Field("school_id") String school_id,
                                             @Field("student_id") String student_id,
                                             @Field("date") String date);

    /**
     * A GET with query parameters, not a form POST. The relative path resolves against the base
     * URL of whichever Retrofit creates this interface, so it reaches the directions service only
     * when that base is the maps host, as in GOOGLE_API_URL. Retrofit writes sensor as true or
     * false.
     */
    @GET("maps/api/directions/json")
    Observable<MapModel> getDirection(@Query("origin") String origin,
                                           @Query("destination") String destination,
                                           @Query("sensor") boolean sensor,
                                           @Query("mode") String mode);
}
