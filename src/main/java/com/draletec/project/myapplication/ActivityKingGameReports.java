package com.draletec.project.myapplication;

import androidx.appcompat.app.AppCompatActivity;

/** SKELETON: written by its issue. */
public class ActivityKingGameReports extends AppCompatActivity {
}
