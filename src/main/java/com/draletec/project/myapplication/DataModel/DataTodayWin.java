package com.draletec.project.myapplication.DataModel;

/**
 * One winner of the day: the player's name, the money won and the app.
 */
public class DataTodayWin {
    String name;
    String money;
    String app;

    public DataTodayWin(String name, String money, String app) {
        this.name = name;
        this.money = money;
        this.app = app;
    }

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }

    public String getApp() {
        return app;
    }
}
