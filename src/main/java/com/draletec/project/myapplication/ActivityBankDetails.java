package com.draletec.project.myapplication;

import androidx.appcompat.app.AppCompatActivity;

/** The bank details screen: shows the BanksDetails page. */
public class ActivityBankDetails extends AppCompatActivity {

    public ActivityBankDetails() {
        super(R.layout.activity_bank_details);
    }
}
