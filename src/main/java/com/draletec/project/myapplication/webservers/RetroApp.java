package com.draletec.project.myapplication.webservers;

public class RetroApp {

    /**
     * Must end with '/' so Retrofit resolves the relative API paths under it. The system property
     * "backend.url" overrides it, so runs and tests can point the app at another server.
     */
    public static final String BASE_URL = System.getProperty("backend.url", "https://app.example/");

}
