/*
 * Holds a game and its bhav value, which Gson fills from the JSON keys "game" and "bhav"; toString
 * prints both for logging.
 */
package com.draletec.project.myapplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BhavResponse {

	@SerializedName("game")
	@Expose
	private String game;

	@SerializedName("bhav")
	@Expose
	private String bhav;

	public void setGame(String game){
		this.game = game;
	}

	public String getGame(){
		return game;
	}

	public void setBhav(String bhav){
		this.bhav = bhav;
	}

	public String getBhav(){
		return bhav;
	}

	@Override
 	public String toString(){
		return 
			"BhavResponse{" + 
			"game = '" + game + '\'' + 
			",bhav = '" + bhav + '\'' + 
			"}";
		}
}
