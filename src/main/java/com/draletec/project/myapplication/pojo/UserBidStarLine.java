package com.draletec.project.myapplication.pojo;

/**
 * The body of starline-betting: the King bet's keys, with the game's name where King has a game type.
 */
public class UserBidStarLine extends UserBidKing {

	private String game_name;

	public void setGame_name(String game_name) {
		this.game_name = game_name;
	}
}
