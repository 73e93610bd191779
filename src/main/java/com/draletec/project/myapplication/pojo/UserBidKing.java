package com.draletec.project.myapplication.pojo;

import java.util.ArrayList;

/**
 * The body of king-bazar-betting: a Bid with the time slot and the lines.
 */
public class UserBidKing extends Bid {

	private String time;
	private ArrayList<DataF> list_game;

	public void setTime(String time) {
		this.time = time;
	}

	public void setList_game(ArrayList<DataF> list_game) {
		this.list_game = list_game;
	}
}
