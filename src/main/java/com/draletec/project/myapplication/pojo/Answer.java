package com.draletec.project.myapplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What every answer of the server carries: "Code" and "message".
 */
public class Answer {

	@SerializedName("Code")
	@Expose
	private String code;

	@SerializedName("message")
	@Expose
	private String message;

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
