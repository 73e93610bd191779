package com.draletec.project.myapplication.DataModel;

/**
 * The JSON body of fancy-game: {"request": {...}}.
 */
public class Root {
    Request request;

    public Root(Request request) {
        this.request = request;
    }
}
