/*
 * Builds a new Retrofit instance on each getClient call, so callers share no instance, with a
 * lenient Gson converter and the main-looper callback executor.
 */
package com.renmerix.sbsmschool.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.renmerix.sbsmschool.interfaces.Constants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for the Call-based school endpoints (WebApiClientEndPoints1). BASE_URL is read
 * on every call. Callbacks run on the main thread, where the screens touch their views, on any VM.
 */
public class WebApiClient1 implements Constants {

    public static Retrofit getClient() {
        // Lenient parsing lets Gson accept loosely formed JSON, such as unquoted names or
        // single-quoted strings, instead of failing the call.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
