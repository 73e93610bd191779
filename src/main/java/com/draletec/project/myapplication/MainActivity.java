/*
 * Picks the first screen at launch. It stores the Firebase token through AppData, then checks the
 * login flag and the saved account id. A user with both goes to ActivityDashboard with the saved
 * id, name and mobile; anyone else goes to Sign_in. Either way this screen then closes.
 */
package com.draletec.project.myapplication;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.draletec.project.myapplication.cont.AppData;
import com.google.firebase.iid.FirebaseInstanceId;

/**
 * The launcher: a signed-in user goes to the dashboard, anyone else to Sign_in.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FirebaseInstanceId.getToken() returns null while no token exists yet; it is stored as
        // returned.
        AppData.getmInstant(this).storedToken(FirebaseInstanceId.getInstance().getToken());
        SharedPreferences sharedPreferences = getSharedPreferences("my_app", MODE_PRIVATE);
        String dp_id = sharedPreferences.getString("sp_emp_id", null);
        Intent intent;
        // Both must hold: a set flag without a saved id still goes to Sign_in.
        if (sharedPreferences.getBoolean("userlogin", false) && dp_id != null) {
            intent = new Intent(this, ActivityDashboard.class);
            intent.putExtra("dp_id", dp_id);
            intent.putExtra("name", sharedPreferences.getString("sp_emp_name", null));
            intent.putExtra("mobile", sharedPreferences.getString("sp_emp_contact", null));
        } else {
            intent = new Intent(this, Sign_in.class);
        }
        startActivity(intent);
        // Finishing takes the launcher off the back stack, so back from the next screen leaves the
        // app instead of coming here.
        finish();
    }
}
