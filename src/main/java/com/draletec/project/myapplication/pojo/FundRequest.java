/*
 * Gson reads a request object into these fields by their @SerializedName keys, through reflection,
 * since there are no setters; a missing key leaves its field null. Amounts, dates and ids all stay
 * strings as the server sends them.
 */
package com.draletec.project.myapplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One deposit or withdraw request of the user.
 */
public class FundRequest {

	@SerializedName("id")
	@Expose
	private String id;

	@SerializedName("date")
	@Expose
	private String date;

	@SerializedName("time")
	@Expose
	private String time;

	@SerializedName("amount")
	@Expose
	private String amount;

	@SerializedName("type")
	@Expose
	private String type;

	/**
	 * Mapped from the key "get_way" exactly; the field can be renamed, but the key in the
	 * annotation must stay.
	 */
	@SerializedName("get_way")
	@Expose
	private String get_way;

	@SerializedName("note")
	@Expose
	private String note;

	@SerializedName("status")
	@Expose
	private String status;

	/**
	 * Held under the Java name adminAllot but read from "admin_allot".
	 */
	@SerializedName("admin_allot")
	@Expose
	private String adminAllot;

	@SerializedName("attachment")
	@Expose
	private String attachment;

	public String getId() {
		return id;
	}

	public String getDate() {
		return date;
	}

	public String getTime() {
		return time;
	}

	public String getAmount() {
		return amount;
	}

	public String getType() {
		return type;
	}

	public String getGet_way() {
		return get_way;
	}

	public String getNote() {
		return note;
	}

	public String getStatus() {
		return status;
	}

	public String getAdminAllot() {
		return adminAllot;
	}

	public String getAttachment() {
		return attachment;
	}
}
