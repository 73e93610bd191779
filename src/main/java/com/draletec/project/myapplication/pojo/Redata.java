/*
 * Gson model carrying the JSON keys "dp_id" and "otp" as strings, with a getter and setter for
 * each and no other logic.
 */
package com.draletec.project.myapplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Redata {

	@SerializedName("dp_id")
	@Expose
	private String dp_id;

	@SerializedName("otp")
	@Expose
	private String otp;

	public String getDp_id() {
		return dp_id;
	}

	public void setDp_id(String dp_id) {
		this.dp_id = dp_id;
	}

	public String getOtp() {
		return otp;
	}

	public void setOtp(String otp) {
		this.otp = otp;
	}
}
