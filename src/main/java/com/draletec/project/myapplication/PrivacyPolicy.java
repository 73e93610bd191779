/*
 * Displays the fixed privacy policy layout with no logic of its own; back simply finishes the
 * screen.
 */
package com.draletec.project.myapplication;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class PrivacyPolicy extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

    }

    public void back(View view) {
        finish();
    }


}
