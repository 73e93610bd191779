/*
 * Mutable holder pairing a bazar id with its name, both kept as strings and changeable after
 * construction through the setters.
 */
package com.draletec.project.myapplication.DataModel;

public class DataStarLineBazar {
    String id;
    String bazar;

    public DataStarLineBazar(String id, String bazar) {
        this.id = id;
        this.bazar = bazar;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBazar() {
        return bazar;
    }

    public void setBazar(String bazar) {
        this.bazar = bazar;
    }
}
