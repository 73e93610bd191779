package com.draletec.project.myapplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of otp-verification: "Code", "message" and the verified user's "dp_id".
 */
public class OtpVerify {

	@SerializedName("Code")
	@Expose
	private String code;

	@SerializedName("message")
	@Expose
	private String message;

	@SerializedName("dp_id")
	@Expose
	private String dpId;

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public String getDpId() {
		return dpId;
	}
}
