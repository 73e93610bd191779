package com.draletec.project.myapplication.DataModel;

/**
 * One King bazar bet of the history list: the same fields as a Star line one.
 */
public class DataKingHistory extends DataStarLineHistory {

    public DataKingHistory(String id, String bazar, String game, String game_name, String time, String result_date, String money, String status, String winning_amount, String commission) {
        super(id, bazar, game, game_name, time, result_date, money, status, winning_amount, commission);
    }
}
