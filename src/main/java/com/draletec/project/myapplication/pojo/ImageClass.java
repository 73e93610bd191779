/*
 * Gson model for a reply in which only the "Code" and "message" keys can be read, through getCode
 * and getResponse. The other four mapped fields have no getters, and no field carries @Expose.
 */
package com.draletec.project.myapplication.pojo;

import com.google.gson.annotations.SerializedName;

public class ImageClass {

    @SerializedName("Code")
    private String code;

    @SerializedName("message")
    private String response;

    @SerializedName("attachment")
    private String image;

    @SerializedName("user")
    private String user;

    @SerializedName("title")
    private String username;

    @SerializedName("type")
    private String description;

    public ImageClass() {
    }

    public String getCode() {
        return code;
    }

    public String getResponse() {
        return response;
    }

}
