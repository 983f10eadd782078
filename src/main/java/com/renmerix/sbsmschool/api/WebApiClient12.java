/*
 * newBuilder copies WebApiClient's configured Retrofit and swaps only the base URL, so any change
 * to WebApiClient's setup also reaches the directions calls.
 */
package com.renmerix.sbsmschool.api;

import com.renmerix.sbsmschool.interfaces.Constants;

import retrofit2.Retrofit;

/**
 * Retrofit client for the Google Maps directions API: WebApiClient's client, converters and RxJava
 * adapter on GOOGLE_API_URL, built anew on every call.
 */
public class WebApiClient12 implements Constants {

    public Retrofit retrofit() {
        return new WebApiClient().retrofit().newBuilder()
                .baseUrl(GOOGLE_API_URL)
                .build();
    }
}
