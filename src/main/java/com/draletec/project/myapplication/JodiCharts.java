package com.draletec.project.myapplication;

/** The jodi chart: the panel chart screen on the jodi chart page. */
public class JodiCharts extends PanelCharts {

    @Override
    String chartUrl() {
        return "http://results.example/web/site/chartj";
    }
}
