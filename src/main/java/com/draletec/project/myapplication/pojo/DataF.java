/*
 * Gson model for one game and money pair, read from the JSON keys "game" and "money"; Game holds
 * it under "data".
 */
package com.draletec.project.myapplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataF {

	@SerializedName("game")
	@Expose
	private String game;

	@SerializedName("money")
	@Expose
	private String money;

	public String getGame() {
		return game;
	}

	public void setGame(String game) {
		this.game = game;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}
}
