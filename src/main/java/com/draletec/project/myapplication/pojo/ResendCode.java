package com.draletec.project.myapplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of resend-otp: "Code", "message" and the new code under "data".
 */
public class ResendCode {

	@SerializedName("Code")
	@Expose
	private String code;

	@SerializedName("message")
	@Expose
	private String message;

	@SerializedName("data")
	@Expose
	private Redata redata;

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public Redata getRedata() {
		return redata;
	}
}
