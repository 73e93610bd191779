package com.draletec.project.myapplication.paymero;

import androidx.appcompat.app.AppCompatActivity;

/** SKELETON: written by its issue. */
public class PaymeroBankSelectionActivity extends AppCompatActivity {
}
