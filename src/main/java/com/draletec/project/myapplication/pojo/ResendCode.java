package com.draletec.project.myapplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of resend-otp: the Code and message of an Answer, and the new code under "data".
 */
public class ResendCode extends Answer {

	@SerializedName("data")
	@Expose
	private Redata redata;

	public Redata getRedata() {
		return redata;
	}
}
