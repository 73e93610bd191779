package com.draletec.project.myapplication.DataModel;

/**
 * One state of the sign-up form: its id and name.
 */
public class DataStateList {
    String id;
    String state;

    public DataStateList(String id, String state) {
        this.id = id;
        this.state = state;
    }

    public String getId() {
        return id;
    }

    public String getState() {
        return state;
    }
}
