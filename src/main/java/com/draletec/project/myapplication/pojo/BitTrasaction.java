/*
 * Plain holder for one transaction record, with eleven string fields, their getters and setters,
 * and no logic. It has no serialization annotations, so Gson's default mapping would expect JSON
 * keys spelled exactly like the fields, such as "gameName" and "winingAmount".
 */
package com.draletec.project.myapplication.pojo;

public class BitTrasaction{
   private String date;
   private String gameName;
   private String game;
   private String bazarName;
   private String money;
   private String gameType;
   private String status;
    private String walletTransfer;
    private String commission;
    private String time;
    /**
     * Spelled with one n in both the field and its accessors, so any key or call must use that
     * spelling.
     */
    private String winingAmount;

    public String getWiningAmount() {
        return winingAmount;
    }

    public void setWiningAmount(String winingAmount) {
        this.winingAmount = winingAmount;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getWalletTransfer() {
        return walletTransfer;
    }

    public void setWalletTransfer(String walletTransfer) {
        this.walletTransfer = walletTransfer;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setDate(String date){
		this.date = date;
	}

	public String getDate(){
		return date;
	}

	public void setGameName(String gameName){
		this.gameName = gameName;
	}

	public String getGameName(){
		return gameName;
	}

	public void setGame(String game){
		this.game = game;
	}

	public String getGame(){
		return game;
	}

	public void setBazarName(String bazarName){
		this.bazarName = bazarName;
	}

	public String getBazarName(){
		return bazarName;
	}

	public void setMoney(String money){
		this.money = money;
	}

	public String getMoney(){
		return money;
	}

	public void setGameType(String gameType){
		this.gameType = gameType;
	}

	public String getGameType(){
		return gameType;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	/**
	 * Prints seven of the eleven fields; walletTransfer, commission, time and winingAmount are
	 * left out. Labels are in snake_case, so the log labels do not match the field names.
	 */
	@Override
 	public String toString(){
		return 
			"BitTrasaction{" + 
			"date = '" + date + '\'' + 
			",game_name = '" + gameName + '\'' + 
			",game = '" + game + '\'' + 
			",bazar_name = '" + bazarName + '\'' + 
			",money = '" + money + '\'' + 
			",game_type = '" + gameType + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
