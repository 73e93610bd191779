/*
 * Hides the action bar through MorePage, then fetches the profile for the stored user id and fills
 * the name, mobile and email fields from the answer's "data" object.
 */
package com.draletec.project.myapplication;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.draletec.project.myapplication.webservers.RetroApp;

import org.json.JSONObject;

/** The signed-in user's profile as the server holds it. */
public class MyProfile extends MorePage {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        TextView profile_name = findViewById(R.id.profile_name);
        TextView profile_mobile = findViewById(R.id.profile_mobile);
        TextView profile_email = findViewById(R.id.profile_email);
        String user_id = getSharedPreferences("my_app", MODE_PRIVATE).getString("sp_emp_id", null);
        load(this, RetroApp.api().getProfileView(user_id), obj -> {
            // getString throws when "name" or "mobile" is missing. That ends the lambda before the
            // later fields are set, and MorePage only prints the error; a missing email shows as
            // an empty string instead.
            JSONObject data = obj.getJSONObject("data");
            profile_name.setText(data.getString("name"));
            profile_mobile.setText(data.getString("mobile"));
            profile_email.setText(data.optString("email"));
        });
    }
}
