package com.draletec.project.myapplication;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The Star line history: the won Star line bets of FragmentStarLineWin. */
public class ActivityStarLineReports extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentStarLineWin()).commit();
        }
    }
}
