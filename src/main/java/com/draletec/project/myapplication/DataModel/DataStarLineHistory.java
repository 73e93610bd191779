/*
 * Holds one bet of a history list as ten strings copied from a server entry and read back through
 * getters. DataKingHistory passes the same ten values to this constructor for King bazar bets, so
 * a change here changes both lists.
 */
package com.draletec.project.myapplication.DataModel;

/**
 * One Star line bet of the history list.
 */
public class DataStarLineHistory {
    String id;
    String bazar;
    String game;
    String game_name;
    String time;
    String result_date;
    /**
     * Kept as the server's text, like winning_amount and commission; nothing here turns it into a
     * number.
     */
    String money;
    String status;
    String winning_amount;
    String commission;

    /**
     * The arguments are in the order ActivityKingGameReports reads them from each entry; each is
     * stored as given, with no check.
     */
    public DataStarLineHistory(String id, String bazar, String game, String game_name, String time, String result_date, String money, String status, String winning_amount, String commission) {
        this.id = id;
        this.bazar = bazar;
        this.game = game;
        this.game_name = game_name;
        this.time = time;
        this.result_date = result_date;
        this.money = money;
        this.status = status;
        this.winning_amount = winning_amount;
        this.commission = commission;
    }

    public String getId() {
        return id;
    }

    public String getBazar() {
        return bazar;
    }

    public String getGame() {
        return game;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getTime() {
        return time;
    }

    public String getResult_date() {
        return result_date;
    }

    public String getMoney() {
        return money;
    }

    public String getStatus() {
        return status;
    }

    public String getWinning_amount() {
        return winning_amount;
    }

    public String getCommission() {
        return commission;
    }
}
