package com.draletec.project.myapplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of otp-verification: the Code and message of an Answer, and the verified user's "dp_id".
 */
public class OtpVerify extends Answer {

	@SerializedName("dp_id")
	@Expose
	private String dpId;

	public String getDpId() {
		return dpId;
	}
}
