package com.draletec.project.myapplication.pojo;

/**
 * One placed bet line as users-bet answers it.
 */
public class DataLin {

	private String id;
	private String game;
	private String money;

	public void setId(String id) {
		this.id = id;
	}

	public void setGame(String game) {
		this.game = game;
	}

	public void setMoney(String money) {
		this.money = money;
	}
}
