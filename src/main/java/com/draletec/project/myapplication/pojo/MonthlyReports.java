/*
 * Plain holder for one report row: date, game, bazar name, money, game type, winning amount and
 * status. All are strings, with no parsing or checks.
 */
package com.draletec.project.myapplication.pojo;

public class MonthlyReports {
	private String date;
	private String game;
	private String bazarName;
	private String money;
	private String gameType;
	/**
	 * Spelled winningAmount here, while BitTrasaction uses winingAmount, so copying between the
	 * two means mapping the names by hand.
	 */
	private String winningAmount;
	private String status;

	public void setDate(String date) {
		this.date = date;
	}

	public String getDate() {
		return date;
	}

	public void setGame(String game) {
		this.game = game;
	}

	public String getGame() {
		return game;
	}

	public void setBazarName(String bazarName) {
		this.bazarName = bazarName;
	}

	public String getBazarName() {
		return bazarName;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getMoney() {
		return money;
	}

	public void setGameType(String gameType) {
		this.gameType = gameType;
	}

	public String getGameType() {
		return gameType;
	}

	public void setWinningAmount(String winningAmount) {
		this.winningAmount = winningAmount;
	}

	public String getWinningAmount() {
		return winningAmount;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Prints all seven fields, using snake_case labels that differ from the field names.
	 */
	@Override
	public String toString() {
		return
				"MonthlyReports{" +
						"date = '" + date + '\'' +
						",game = '" + game + '\'' +
						",bazar_name = '" + bazarName + '\'' +
						",money = '" + money + '\'' +
						",game_type = '" + gameType + '\'' +
						",winning_amount = '" + winningAmount + '\'' +
						",status = '" + status + '\'' +
						"}";
	}
}
