/*
 * Gson wrapper whose only field is the object under the JSON key "data", parsed as a DataF.
 */
package com.draletec.project.myapplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Game {

	@SerializedName("data")
	@Expose
	private DataF dataF;

	public DataF getDataF() {
		return dataF;
	}

	public void setDataF(DataF dataF) {
		this.dataF = dataF;
	}
}
