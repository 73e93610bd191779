package com.draletec.project.myapplication.webservers;

public class RetroApp {

    /**
     * Must end with '/' so Retrofit resolves the relative API paths under it.
     */
    public static final String BASE_URL = "https://app.example/";

}
