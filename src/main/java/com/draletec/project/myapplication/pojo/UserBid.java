package com.draletec.project.myapplication.pojo;

import java.util.ArrayList;

/**
 * The body of users-bet: a Bid with the game's name, the total and the lines.
 */
public class UserBid extends Bid {

	private String game_name;
	private String total;
	private ArrayList<Game> list_game;

	public void setGame_name(String game_name) {
		this.game_name = game_name;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public void setList_game(ArrayList<Game> list_game) {
		this.list_game = list_game;
	}
}
