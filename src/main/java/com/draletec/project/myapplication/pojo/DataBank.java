/*
 * Gson-mapped payout details for a user: bank account data plus several phone wallet numbers. Each
 * field's JSON key differs from its Java name, so the annotations, not the field names, define the
 * wire format.
 */
package com.draletec.project.myapplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataBank {

	@SerializedName("account_holder_name")
	@Expose
	private String acc_holder_names;

	@SerializedName("account_number")
	@Expose
	private String acc_numbers;

	/**
	 * The key is spelled "Airtail_money_number" and must match the server exactly, while the field
	 * and its accessors use "airtel".
	 */
	@SerializedName("Airtail_money_number")
	@Expose
	private String airtel_moneys;

	@SerializedName("bank_name")
	@Expose
	private String bank_names;

	/**
	 * The "dp_id" key lands in user_id, and getUser_id returns it.
	 */
	@SerializedName("dp_id")
	@Expose
	private String user_id;

	@SerializedName("google_pay_number")
	@Expose
	private String google_pays;

	@SerializedName("ifsc_code")
	@Expose
	private String ifsc;

	@SerializedName("paytm_number")
	@Expose
	private String paytm_numbers;

	@SerializedName("phone_pay_number")
	@Expose
	private String phone_pays;

	/**
	 * Accessor names follow the Java field names, not the JSON keys, so for example getIfsc reads
	 * "ifsc_code".
	 */
	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getBank_names() {
		return bank_names;
	}

	public void setBank_names(String bank_names) {
		this.bank_names = bank_names;
	}

	public String getAcc_holder_names() {
		return acc_holder_names;
	}

	public void setAcc_holder_names(String acc_holder_names) {
		this.acc_holder_names = acc_holder_names;
	}

	public String getAcc_numbers() {
		return acc_numbers;
	}

	public void setAcc_numbers(String acc_numbers) {
		this.acc_numbers = acc_numbers;
	}

	public String getIfsc() {
		return ifsc;
	}

	public void setIfsc(String ifsc) {
		this.ifsc = ifsc;
	}

	public String getAirtel_moneys() {
		return airtel_moneys;
	}

	public void setAirtel_moneys(String airtel_moneys) {
		this.airtel_moneys = airtel_moneys;
	}

	public String getPhone_pays() {
		return phone_pays;
	}

	public void setPhone_pays(String phone_pays) {
		this.phone_pays = phone_pays;
	}

	public String getPaytm_numbers() {
		return paytm_numbers;
	}

	public void setPaytm_numbers(String paytm_numbers) {
		this.paytm_numbers = paytm_numbers;
	}

	public String getGoogle_pays() {
		return google_pays;
	}

	public void setGoogle_pays(String google_pays) {
		this.google_pays = google_pays;
	}
}
