package com.draletec.project.myapplication.pojo;

import java.util.ArrayList;

/**
 * The body of starline-betting: its field names are the JSON keys.
 */
public class UserBidStarLine {

	private String app;
	private String dp_id;
	private String bazar_name;
	private String game_name;
	private String date;
	private String time;
	private ArrayList<DataF> list_game;

	public void setApp(String app) {
		this.app = app;
	}

	public void setDp_id(String dp_id) {
		this.dp_id = dp_id;
	}

	public void setBazar_name(String bazar_name) {
		this.bazar_name = bazar_name;
	}

	public void setGame_name(String game_name) {
		this.game_name = game_name;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setList_game(ArrayList<DataF> list_game) {
		this.list_game = list_game;
	}
}
