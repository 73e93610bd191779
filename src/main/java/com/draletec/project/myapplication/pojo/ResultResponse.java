/*
 * Holds one bazar's result for a date: its open, jodi and close results. Gson maps these from
 * snake_case keys such as "open_result".
 */
package com.draletec.project.myapplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultResponse{

	@SerializedName("bazar_name")
	@Expose
	private String bazarName;

	@SerializedName("result_date")
	@Expose
	private String resultDate;

	@SerializedName("open_result")
	@Expose
	private String openResult;

	@SerializedName("jodi_result")
	@Expose
	private String jodiResult;

	@SerializedName("close_result")
	@Expose
	private String closeResult;

	private String bazarType;

	public String getBazarType() {
		return bazarType;
	}

	public void setBazarType(String bazarType) {
		this.bazarType = bazarType;
	}

	public void setBazarName(String bazarName){
		this.bazarName = bazarName;
	}

	public String getBazarName(){
		return bazarName;
	}

	public void setResultDate(String resultDate){
		this.resultDate = resultDate;
	}

	public String getResultDate(){
		return resultDate;
	}

	public void setOpenResult(String openResult){
		this.openResult = openResult;
	}

	public String getOpenResult(){
		return openResult;
	}

	public void setJodiResult(String jodiResult){
		this.jodiResult = jodiResult;
	}

	public String getJodiResult(){
		return jodiResult;
	}

	public void setCloseResult(String closeResult){
		this.closeResult = closeResult;
	}

	public String getCloseResult(){
		return closeResult;
	}

	/**
	 * Includes bazarType along with the five mapped fields.
	 */
	@Override
 	public String toString(){
		return 
			"ResultResponse{" + 
			"bazar_name = '" + bazarName + '\'' + 
			",result_date = '" + resultDate + '\'' + 
			",open_result = '" + openResult + '\'' + 
			",jodi_result = '" + jodiResult + '\'' + 
			",close_result = '" + closeResult + '\'' + ",bazarType = '"+bazarType+'\''+
			"}";
		}
}
