package com.draletec.project.myapplication;

/**
 * The dashboard under the name its starters use.
 */
public class ActivityDashboard extends DashBoard {
}
