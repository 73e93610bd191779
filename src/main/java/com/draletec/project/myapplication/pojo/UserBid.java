package com.draletec.project.myapplication.pojo;

import java.util.ArrayList;

/**
 * The body of users-bet: its field names are the JSON keys.
 */
public class UserBid {

	private String app;
	private String dp_id;
	private String bazar_name;
	private String game_name;
	private String game_type;
	private String date;
	private String total;
	private ArrayList<Game> list_game;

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

	public void setGame_type(String game_type) {
		this.game_type = game_type;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public void setList_game(ArrayList<Game> list_game) {
		this.list_game = list_game;
	}
}
