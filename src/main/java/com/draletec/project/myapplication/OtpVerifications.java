/*
 * Shows the OTP verification layout; it has no behavior beyond inflating that layout when created.
 */
package com.draletec.project.myapplication;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class OtpVerifications extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_vefication);
    }
}
