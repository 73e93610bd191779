package com.draletec.project.myapplication.DataModel;

/**
 * One note of the notice board.
 */
public class DataNotice {
    String note;

    public DataNotice(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }
}
