/*
 * Lets the user pick two dates with date picker dialogs. On submit, it sends them with the stored
 * user id through MorePage.load, which shows the progress dialog and, on a Code "200" answer,
 * fills the list from the answer's "data" array. Each submit sets a new adapter, so earlier
 * results are dropped.
 */
package com.draletec.project.myapplication;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draletec.project.myapplication.pojo.MonthlyReports;
import com.draletec.project.myapplication.validations.Validations;
import com.draletec.project.myapplication.webservers.RetroApi;
import com.draletec.project.myapplication.webservers.RetroApp;

import java.util.Calendar;
import java.util.Locale;

/**
 * The monthly report: the account's bets between a from and a to date (getResultsMonthly) through MonthAdapter. A
 * date label still showing its "Select ... Date" text was never picked and is refused.
 */
public class MyMonthlyReports extends AppCompatActivity {

    private TextView from_tv, to_tv;
    private RecyclerView recycler;
    private RetroApi retroApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_monthly_reports);
        from_tv = findViewById(R.id.monthly_from_tv);
        to_tv = findViewById(R.id.monthly_to_tv);
        recycler = findViewById(R.id.recycler_monthly);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        retroApi = RetroApp.api();
    }

    public void pickDate(View view) {
        Calendar today = Calendar.getInstance();
        // DatePickerDialog counts months from 0, so month + 1 is written, and Locale.US keeps the
        // digits ASCII; day 5 of month index 2 in year Y is written as Y-03-05. The picked text
        // goes on the tapped view, which must be a TextView, and the dialog opens on today.
        new DatePickerDialog(this, (picker, year, month, day) -> ((TextView) view).setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    public void submit(View view) {
        String from = from_tv.getText().toString();
        String to = to_tv.getText().toString();
        if (!Validations.isValidStringS(from, to)) {
            Toast.makeText(this, "Please Select Date", Toast.LENGTH_SHORT).show();
            return;
        }
        // Null when no id was saved under sp_emp_id; it is passed to the call as it is.
        String dp_id = getSharedPreferences("my_app", MODE_PRIVATE).getString("sp_emp_id", null);
        MorePage.load(this, retroApi.getResultsMonthly(dp_id, from, to), obj -> recycler.setAdapter(new MonthAdapter(this, MorePage.list(obj, MonthlyReports.class))));
    }
}
