/*
 * Shows the help number: asks the server for the "playsatta" app's contact details and puts the
 * mobile field of the reply's data object into the text view.
 */
package com.draletec.project.myapplication;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.draletec.project.myapplication.webservers.RetroApp;

/** The number to call for help. */
public class ContactUs extends MorePage {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        TextView contact_number = findViewById(R.id.contact_number);
        // The number stays blank until the reply arrives; a reply without data.mobile makes
        // getString throw, so it stays blank.
        load(this, RetroApp.api().getContact("playsatta"), obj -> contact_number.setText(obj.getJSONObject("data").getString("mobile")));
    }
}
