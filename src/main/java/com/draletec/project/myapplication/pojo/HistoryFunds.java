package com.draletec.project.myapplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One line of the wallet's account statement.
 */
public class HistoryFunds {

	@SerializedName("date")
	@Expose
	private String date;

	@SerializedName("time")
	@Expose
	private String time;

	@SerializedName("particular")
	@Expose
	private String particular;

	@SerializedName("credited")
	@Expose
	private String credited;

	@SerializedName("debited")
	@Expose
	private String debited;

	@SerializedName("market")
	@Expose
	private String market;

	@SerializedName("commission")
	@Expose
	private String commission;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getParticular() {
		return particular;
	}

	public void setParticular(String particular) {
		this.particular = particular;
	}

	public String getCredited() {
		return credited;
	}

	public void setCredited(String credited) {
		this.credited = credited;
	}

	public String getDebited() {
		return debited;
	}

	public void setDebited(String debited) {
		this.debited = debited;
	}

	public String getMarket() {
		return market;
	}

	public void setMarket(String market) {
		this.market = market;
	}

	public String getCommission() {
		return commission;
	}

	public void setCommission(String commission) {
		this.commission = commission;
	}
}
