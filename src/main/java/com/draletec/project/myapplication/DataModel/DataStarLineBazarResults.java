/*
 * Holds one Star line time slot as a row of the results list: the bazar's id, name and the date,
 * which ActivityStarLineResults gives every slot of one request alike, plus the slot's own time,
 * result and status, all as strings.
 */
package com.draletec.project.myapplication.DataModel;

/**
 * One time slot of a Star line bazar: its result and status on a date.
 */
public class DataStarLineBazarResults {
    /**
     * ActivityStarLineResults takes this from its intent, not from the server reply.
     */
    String bazar_id;
    String bazar;
    String date;
    String time;
    String result;
    String status;

    public DataStarLineBazarResults(String bazar_id, String bazar, String date, String time, String result, String status) {
        this.bazar_id = bazar_id;
        this.bazar = bazar;
        this.date = date;
        this.time = time;
        this.result = result;
        this.status = status;
    }

    public String getBazar_id() {
        return bazar_id;
    }

    public String getBazar() {
        return bazar;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }
}
