package com.draletec.project.myapplication.DataModel;

/**
 * One city of the sign-up form.
 */
public class DataCityList {
    String city;

    public DataCityList(String city) {
        this.city = city;
    }
}
