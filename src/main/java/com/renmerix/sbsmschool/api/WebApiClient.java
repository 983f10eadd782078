/*
 * Builds the Retrofit instance for the backend, with lenient Gson parsing, RxJava call adapters
 * and basic request logging.
 */
package com.renmerix.sbsmschool.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.renmerix.sbsmschool.interfaces.Constants;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class WebApiClient implements Constants{

    /**
     * Creates a fresh OkHttpClient and Retrofit on every call, and nothing is cached.
     */
    public Retrofit retrofit(){
        OkHttpClient.Builder httpClient=new OkHttpClient.Builder();

        // Lenient mode lets Gson accept slightly malformed JSON, such as unquoted names, instead
        // of throwing.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        HttpLoggingInterceptor logging=new HttpLoggingInterceptor();
        // BASIC keeps OTPs, tokens and headers out of the log
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

       httpClient.addInterceptor(logging);
        // Converter factories are tried in the order added, so the scalars converter claims String
        // and primitive bodies before Gson sees them.
        Retrofit retrofit=new Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(BASE_URL)
                .client(httpClient.build())
                .build();
        return retrofit;
    }
}
