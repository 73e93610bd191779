package com.draletec.project.myapplication.pojo;

/**
 * Has no annotations, so JSON keys must equal the field names, e.g. "gameType1".
 */
public class DatesResponse {
	private String date3;
	private String date2;
	private String date1;
	private String gameType2;
	private String gameType1;

	public void setDate3(String date3){
		this.date3 = date3;
	}

	public String getDate3(){
		return date3;
	}

	public void setDate2(String date2){
		this.date2 = date2;
	}

	public String getDate2(){
		return date2;
	}

	public void setDate1(String date1){
		this.date1 = date1;
	}

	public String getDate1(){
		return date1;
	}

	public void setGameType2(String gameType2){
		this.gameType2 = gameType2;
	}

	public String getGameType2(){
		return gameType2;
	}

	public void setGameType1(String gameType1){
		this.gameType1 = gameType1;
	}

	public String getGameType1(){
		return gameType1;
	}

	@Override
 	public String toString(){
		return 
			"DatesResponse{" + 
			"date3 = '" + date3 + '\'' + 
			",date2 = '" + date2 + '\'' + 
			",date1 = '" + date1 + '\'' + 
			",game_type2 = '" + gameType2 + '\'' + 
			",game_type1 = '" + gameType1 + '\'' + 
			"}";
		}
}
