package com.draletec.project.myapplication.pojo;

/**
 * The keys every bet body carries: the app, the user, the bazar, the game type and the date; Gson writes the field names as JSON keys.
 */
public class Bid {

	private String app;
	private String dp_id;
	private String bazar_name;
	private String game_type;
	private String date;

	public void setApp(String app) {
		this.app = app;
	}

	public void setDp_id(String dp_id) {
		this.dp_id = dp_id;
	}

	public void setBazar_name(String bazar_name) {
		this.bazar_name = bazar_name;
	}

	public void setGame_type(String game_type) {
		this.game_type = game_type;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
