package com.draletec.project.myapplication.DataModel;

/**
 * A King bazar (id, name, result, time, status, date) of the Home list; the casino lists fill the same holder with a provider or a game.
 */
public class DataKingBazar {
    String id;
    String bazar;
    String result;
    String time;
    String status;
    String date;
    String provider;

    public DataKingBazar(String id, String bazar, String result, String time, String status, String date, String provider) {
        this.id = id;
        this.bazar = bazar;
        this.result = result;
        this.time = time;
        this.status = status;
        this.date = date;
        this.provider = provider;
    }

    public String getId() {
        return id;
    }

    public String getBazar() {
        return bazar;
    }

    public String getResult() {
        return result;
    }

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }

    public String getProvider() {
        return provider;
    }
}
