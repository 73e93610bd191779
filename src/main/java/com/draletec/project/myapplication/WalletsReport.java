package com.draletec.project.myapplication;

import androidx.appcompat.app.AppCompatActivity;

/** The page withdraw and deposit open afterwards: the withdraw requests, which the user may cancel (ui.CancelWithdrawFragment). */
public class WalletsReport extends AppCompatActivity {

    public WalletsReport() {
        super(R.layout.activity_wallets_report);
    }
}
