/*
 * Gson model for a bank-details reply. It has a "Code" and "message" status pair, the same payout
 * fields as DataBank at the top level, and a nested DataBank under "data". Both levels use the
 * same keys, so a caller reads whichever level the response fills.
 */
package com.draletec.project.myapplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveBankData {

	@SerializedName("bank_name")
	@Expose
	private String bank_names;

	@SerializedName("dp_id")
	@Expose
	private String user_id;

	/**
	 * The field is capitalised like its key "Code", so setCode assigns it without "this.".
	 */
	@SerializedName("Code")
	@Expose
	private String Code;

	@SerializedName("message")
	@Expose
	private String message;

	@SerializedName("account_holder_name")
	@Expose
	private String acc_holder_names;

	@SerializedName("account_number")
	@Expose
	private String acc_numbers;

	@SerializedName("ifsc_code")
	@Expose
	private String ifsc;

	/**
	 * The key is spelled "Airtail_money_number", the same as in DataBank.
	 */
	@SerializedName("Airtail_money_number")
	@Expose
	private String airtel_moneys;

	@SerializedName("phone_pay_number")
	@Expose
	private String phone_pays;

	@SerializedName("paytm_number")
	@Expose
	private String paytm_numbers;

	@SerializedName("google_pay_number")
	@Expose
	private String google_pays;

	/**
	 * Parsed with DataBank's own key mappings; Gson leaves it null when the reply has no "data".
	 */
	@SerializedName("data")
	@Expose
	private DataBank dataBank;

	public DataBank getDataBank() {
		return dataBank;
	}

	public void setDataBank(DataBank dataBank) {
		this.dataBank = dataBank;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getCode() {
		return Code;
	}

	public void setCode(String code) {
		Code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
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
