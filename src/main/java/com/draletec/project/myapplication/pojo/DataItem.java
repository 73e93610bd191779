/*
 * Gson fills these fields by the keys named in @SerializedName, and a key absent from the answer
 * leaves its field null. Times, result and both statuses stay strings as sent.
 */
package com.draletec.project.myapplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One bazar of the Home list.
 */
public class DataItem {

	@SerializedName("bazar_name")
	@Expose
	private String bazarName;

	@SerializedName("result")
	@Expose
	private String result;

	@SerializedName("open_time")
	@Expose
	private String openTime;

	@SerializedName("close_time")
	@Expose
	private String closeTime;

	@SerializedName("status")
	@Expose
	private String status;

	@SerializedName("holiday_status")
	@Expose
	private String holiday_status;

	public String getBazarName() {
		return bazarName;
	}

	public String getResult() {
		return result;
	}

	public String getOpenTime() {
		return openTime;
	}

	public String getCloseTime() {
		return closeTime;
	}

	public String getStatus() {
		return status;
	}

	public String getHoliday_status() {
		return holiday_status;
	}
}
