package com.draletec.project.myapplication.model;

/**
 * A live result site: its name and address.
 */
public class LiveResultData {
    String sitename;
    String siteurl;

    public LiveResultData(String sitename, String siteurl) {
        this.sitename = sitename;
        this.siteurl = siteurl;
    }

    public String getSitename() {
        return sitename;
    }

    public String getSiteurl() {
        return siteurl;
    }
}
