package com.draletec.project.myapplication.webservers;

import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetroApp {

    /**
     * Must end with '/' so Retrofit resolves the relative API paths under it. The system property
     * "backend.url" overrides it, so runs and tests can point the app at another server.
     */
    public static final String BASE_URL = System.getProperty("backend.url", "https://app.example/");

    /** The backend's calls: bodies logged, Call<String> answers as raw text (Scalars first), the rest through lenient Gson. */
    public static RetroApi api() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .client(new OkHttpClient.Builder().addInterceptor(interceptor).build())
                .build()
                .create(RetroApi.class);
    }
}
