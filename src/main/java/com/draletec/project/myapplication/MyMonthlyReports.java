package com.draletec.project.myapplication;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.draletec.project.myapplication.pojo.MonthlyReports;
import com.draletec.project.myapplication.validations.Validations;
import com.draletec.project.myapplication.webservers.RetroApi;
import com.draletec.project.myapplication.webservers.RetroApp;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The monthly report: the account's bets between a from and a to date (getResultsMonthly) through MonthAdapter. A
 * date label still showing its "Select ... Date" text was never picked and is refused.
 */
public class MyMonthlyReports extends AppCompatActivity {

    private TextView from_tv, to_tv;
    private RecyclerView recycler;
    private ViewDialoque viewDialoque;
    private RetroApi retroApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_monthly_reports);
        from_tv = findViewById(R.id.monthly_from_tv);
        to_tv = findViewById(R.id.monthly_to_tv);
        recycler = findViewById(R.id.recycler_monthly);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        viewDialoque = new ViewDialoque(this);
        retroApi = new Retrofit.Builder()
                .baseUrl(RetroApp.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .build()
                .create(RetroApi.class);
    }

    public void pickDate(View view) {
        Calendar today = Calendar.getInstance();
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
        viewDialoque.showDialog();
        String dp_id = getSharedPreferences("my_app", MODE_PRIVATE).getString("sp_emp_id", null);
        retroApi.getResultsMonthly(dp_id, from, to).enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                viewDialoque.hideDialog();
                try {
                    JSONObject obj = new JSONObject(response.isSuccessful() ? response.body() : response.errorBody().string());
                    if (obj.optString("Code").equals("200")) {
                        ArrayList<MonthlyReports> reports = new Gson().fromJson(obj.getJSONArray("data").toString(), new TypeToken<ArrayList<MonthlyReports>>() {}.getType());
                        recycler.setAdapter(new MonthAdapter(MyMonthlyReports.this, reports));
                    } else {
                        Toast.makeText(MyMonthlyReports.this, obj.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                viewDialoque.hideDialog();
                t.printStackTrace();
            }
        });
    }
}
