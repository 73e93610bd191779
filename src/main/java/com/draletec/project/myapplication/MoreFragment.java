/*
 * An activity that serves as a menu screen. onCreate inflates act_more, hides the action bar,
 * fetches the rows through initView and gives each one a click listener. Most rows start another
 * activity and then finish this one, so Back from the target screen does not return here. The
 * share row opens a system chooser without finishing. The switch row removes stored login values
 * from the "my_app" preferences before going to MainActivity.
 */
package com.draletec.project.myapplication;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class MoreFragment extends AppCompatActivity {
    private LinearLayout reportsLinearLayout;
    private LinearLayout aboutLinearLayout, contactTextView,jodi_charts,panel_chart,resultLinearLayout,bhavTextView;
    private LinearLayout shareTextView;
    private LinearLayout privLinearLayout;
    private LinearLayout howTextView;
    private LinearLayout switchTextView;
    private LinearLayout profileLinearLayout;
    TextView txt_app_version;
    /**
     * Declared here; onCreate never assigns it.
     */
    ViewDialoque viewDialoque;
    LinearLayout layout_notice_board;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_more);
        // The action bar is hidden so only the act_more layout shows.
        getSupportActionBar().hide();
        txt_app_version = findViewById(R.id.txt_app_version);
        layout_notice_board = findViewById(R.id.layout_notice_board);
        // initView must run before the listeners below are attached, because the rows it looks up
        // are null until then.
        initView();


        // The version label is a fixed string rather than read from package info, so it has to be
        // edited here to change.
        txt_app_version.setText("App Version 21.5");

        profileLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(MoreFragment.this, MyProfile.class);
                startActivity(intent);
                // finish() removes this menu from the back stack, a pattern every navigation row
                // below repeats.
                finish();
            }
        });
        reportsLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(MoreFragment.this, MyMonthlyReports.class);
                startActivity(intent);
                finish();
            }
        });
        privLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(MoreFragment.this, WalletsReport.class);
                startActivity(intent);
                finish();
            }
        });

        howTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(MoreFragment.this, HowToPlay.class);
                startActivity(intent);
                finish();

            }
        });

        layout_notice_board.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(MoreFragment.this, ActivityNoticeBoard.class);
                startActivity(intent);
                finish();

            }
        });

        shareTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // labelRes is the resource id of the application label; getString turns it into
                // the app name used as the share subject.
                int appNameStringRsrc = getApplicationInfo().labelRes;


                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);

                shareIntent.setType("text/plain");
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(appNameStringRsrc));

                // The shared text is a fixed message plus a fixed download link.
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Install this cool application: " + " " + "https://www.share-host.example//myapplication.apk");

                // createChooser shows the system picker every time, even if a default share target
                // is set. This screen is not finished, so the user comes back here after sharing.
                startActivity(Intent.createChooser(shareIntent, "Share link:"));
            }
        });

        switchTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the contact, id and password keys from "my_app". sp_emp_id is where the
                // transaction fragments read the user id, so they find none until it is stored
                // again. apply writes to disk asynchronously but updates the in-memory preferences
                // at once, so MainActivity already sees the keys gone.
                SharedPreferences.Editor editor = getSharedPreferences("my_app", MODE_PRIVATE).edit();
                editor.remove("sp_emp_contact");
                editor.remove("sp_emp_id");
                editor.remove("sp_password");
                editor.apply();
                Intent intent = new Intent(MoreFragment.this, MainActivity.class);
                startActivity(intent);
                // Finishing here means Back from MainActivity cannot return to a menu that
                // belonged to the removed user.
                finish();
            }
        });

        contactTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(MoreFragment.this, ContactUs.class);
                startActivity(intent);
                finish();

            }
        });

        bhavTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(MoreFragment.this, DailyBhav.class);
                startActivity(intent);
                finish();

            }
        });
        resultLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(MoreFragment.this, Results.class);
                startActivity(intent);
                finish();

            }
        });
        panel_chart.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {

               Intent intent = new Intent(MoreFragment.this, PanelCharts.class);
               startActivity(intent);
               finish();

           }
       });
        jodi_charts.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {

               Intent intent = new Intent(MoreFragment.this, JodiCharts.class);
               startActivity(intent);
               finish();

           }
       });

    }

    /**
     * Looks up every row that onCreate attaches a listener to, apart from layout_notice_board and
     * the version label, which onCreate finds itself.
     */
    private void initView() {
        profileLinearLayout = findViewById(R.id.profile_linear_l);
        reportsLinearLayout = findViewById(R.id.reports_l_l);
        jodi_charts = findViewById(R.id.about_jodi_panel);
        panel_chart = findViewById(R.id.about_panel);
        privLinearLayout = findViewById(R.id.privacy_policy_l_l);
        howTextView = findViewById(R.id.how_tv_more);
        shareTextView = findViewById(R.id.share_linear);
        switchTextView = findViewById(R.id.switch_user_tv);
        contactTextView = findViewById(R.id.contact_us_tv);
        bhavTextView = findViewById(R.id.bhav_more);
        resultLinearLayout = findViewById(R.id.result_l_l);
    }
}
