/*
 * Holds one ledger entry: debited and credited amounts, a particular, a market, time and date, a
 * commission and two identifiers. All are strings, with no checks and no serialization
 * annotations.
 */
package com.draletec.project.myapplication.pojo;

public class CancelWithdraw {

	private String debited;
	private String particular;
	private String credited;
	private String market;
	private String time;
	private String commission;
	private String date;
	/**
	 * Underscored name, unlike the other fields; its accessors are getPayment_id and
	 * setPayment_id.
	 */
	private String payment_id;
	private String id;

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setParticular(String particular) {
		this.particular = particular;
	}

	public String getParticular() {
		return particular;
	}

	public String getPayment_id() {
		return payment_id;
	}

	public void setPayment_id(String payment_id) {
		this.payment_id = payment_id;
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

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setDate(String date){
		this.date = date;
	}

	public String getDate(){
		return date;
	}

	public void setDebited(String debited){
		this.debited = debited;
	}

	public String getDebited(){
		return debited;
	}

	public void setCredited(String credited){
		this.credited = credited;
	}

	public String getCredited(){
		return credited;
	}

	/**
	 * The output is labelled HistoryFunds rather than CancelWithdraw and covers only date,
	 * debited, particular and credited, so logs show four of the nine fields.
	 */
	@Override
 	public String toString(){
		return 
			"HistoryFunds{" + 
			"date = '" + date + '\'' + 
			",debited = '" + debited + '\'' + 
			",particular = '" + particular + '\'' + 
			",credited = '" + credited + '\'' + 
			"}";
		}
}
