/*
 * Builds an account menu from a layout: it fills a greeting and a phone number from the "my_app"
 * preferences and wires each row either to open another screen or to make a server call.
 * onCreateView finds the views, partly through initView, attaches the click listeners, then builds
 * the retroApi client that those listeners use later. The switch-user row reads the stored id and
 * passes it to initLogoutCall, which clears session keys on success and restarts at MainActivity.
 * The share row fetches a link and hands it to the system share chooser. The winner row shows the
 * server's list in a dialog.
 */
package com.draletec.project.myapplication.ui.notifications;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draletec.project.myapplication.ActivityBankDetails;
import com.draletec.project.myapplication.ActivityNoticeBoard;
import com.draletec.project.myapplication.ActivityWebView;
import com.draletec.project.myapplication.ContactUs;
import com.draletec.project.myapplication.DailyBhav;
import com.draletec.project.myapplication.HowToPlay;
import com.draletec.project.myapplication.JodiCharts;
import com.draletec.project.myapplication.MainActivity;
import com.draletec.project.myapplication.MyMonthlyReports;
import com.draletec.project.myapplication.MorePage;
import com.draletec.project.myapplication.MyProfile;
import com.draletec.project.myapplication.PrivacyPolicy;
import com.draletec.project.myapplication.R;
import com.draletec.project.myapplication.Results;
import com.draletec.project.myapplication.ViewDialoque;
import com.draletec.project.myapplication.Adapter.AdapterWinnerOfTheDay;
import com.draletec.project.myapplication.DataModel.DataTodayWin;
import com.draletec.project.myapplication.webservers.RetroApi;
import com.draletec.project.myapplication.webservers.RetroApp;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Account menu screen. Each row opens another screen. The winner, share and switch-user rows call the
 * server through retroApi, and all session data is read from the "my_app" preferences file.
 */
public class NotificationsFragment extends Fragment {
    TextView txt_mobile;
    /**
     * Created with the host activity in onCreateView; only shareLink shows it, and both of that
     * call's callbacks hide it.
     */
    ViewDialoque viewDialoque;
    TextView txt_username;
    /**
     * Built once per view creation at the end of onCreateView and shared by initLogoutCall,
     * showWinnerOfTheDay and shareLink.
     */
    private RetroApi retroApi;
    private LinearLayout switchTextView;
    private LinearLayout aboutLinearLayout;
    private LinearLayout resultLinearLayout;
    private LinearLayout profileLinearLayout;
    private LinearLayout reportsLinearLayout;
    private LinearLayout privLinearLayout;
    private LinearLayout howTextView;
    private LinearLayout layout_winner_of_the_day;
    private LinearLayout shareTextView;
    private LinearLayout contactTextView;
    private LinearLayout bhavTextView;
    TextView txt_location;
    TextView txt_app_version;
    LinearLayout layout_notice_board,bank_l_l;
    /**
     * Log tag used only by the share response log.
     */
    private static final String TAG = "Notifications";
    private LinearLayout jodi_charts,panel_chart;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment framework adds the
        // returned view itself.
        View root = inflater.inflate(R.layout.fragment_notifications, container, false);
        txt_mobile = root.findViewById(R.id.txt_mobile);
        layout_winner_of_the_day =root.findViewById(R.id.layout_winner_of_the_day);
        txt_location =  root.findViewById(R.id.txt_location);
        txt_app_version =  root.findViewById(R.id.txt_app_version);
        txt_username = root.findViewById(R.id.txt_username);
        layout_notice_board = root.findViewById(R.id.layout_notice_board);
        bank_l_l =root.findViewById(R.id.bank_l_l);
        viewDialoque = new ViewDialoque(getActivity());
        // initView must run before the listeners below, because it assigns most of the row fields
        // they are set on, such as profile, reports, charts, share and switch-user; calling it
        // later would make those setOnClickListener calls hit null.
        initView(root);
        // The version text is a fixed literal here; it is not read from the installed package.
        txt_app_version.setText("App Version 21.5");
        bank_l_l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent login_a = new Intent(getActivity(), ActivityBankDetails.class);
                startActivity(login_a);
            }
        });
        profileLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent login_a = new Intent(getActivity(), MyProfile.class);
                startActivity(login_a);

            }
        });
        reportsLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent login_a = new Intent(getActivity(),  MyMonthlyReports.class);
                startActivity(login_a);
            }
        });
        privLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent login_a = new Intent(getActivity(),  PrivacyPolicy.class);
                startActivity(login_a);
            }
        });
        howTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent login_a = new Intent(getActivity(), HowToPlay.class);
                startActivity(login_a);
            }
        });
        // Only this row, the share row and the switch-user row touch the network; every other row
        // just starts an activity.
        layout_winner_of_the_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWinnerOfTheDay();
            }
        });
        layout_notice_board.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ActivityNoticeBoard.class );
                startActivity(intent);

            }
        });
        shareTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareLink();
            }
        });
        switchTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read at tap time rather than cached, so it reflects the current stored
                // session; if the key is absent, the null default goes straight into
                // initLogoutCall and the logout request.
                String stringSP = getActivity().getSharedPreferences("my_app", Context.MODE_PRIVATE).getString("sp_emp_id",null);
                initLogoutCall(stringSP);
            }
        });
        contactTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent contact_us_a = new Intent(getActivity(), ContactUs.class);
                startActivity(contact_us_a);
            }
        });
        bhavTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent contact_us_a = new Intent(getActivity(), DailyBhav.class);
                startActivity(contact_us_a);
            }
        });
        resultLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent bhav_a = new Intent(getActivity(), Results.class);
                startActivity(bhav_a);
            }
        });
        panel_chart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent bhav_a = new Intent(getActivity(), ActivityWebView.class);
                // Passes the extra "type" with the value "chart" for ActivityWebView to read.
                bhav_a.putExtra("type","chart");
                startActivity(bhav_a);
            }
        });
        jodi_charts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), JodiCharts.class));
            }
        });
        // This is the same "my_app" file that initLogoutCall edits. If sp_emp_name is missing,
        // getString returns the null default and string concatenation renders the greeting as "Hi
        // , null".
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("my_app", Context.MODE_PRIVATE);
        String stringSP = sharedPreferences.getString("sp_emp_id",null);
        txt_username.setText("Hi , "+sharedPreferences.getString("sp_emp_name", null));
        txt_mobile.setText(sharedPreferences.getString("sp_emp_contact",null));
        txt_location.setText("");
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BASIC logs each request's method and URL and each response's status and size for every
        // call through this client, but not headers or bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        // setLenient lets the Gson converter accept JSON that strict parsing would reject.
        Gson gson = new GsonBuilder().setLenient().create();
        // Retrofit tries converter factories in the order they are added, so the scalars converter
        // takes String responses (logout and ShareLink return Call<String>) as raw text, and other
        // types fall through to Gson. The field is assigned last, but the listeners use it only
        // when a row is tapped, which is after onCreateView has returned.
        retroApi = new Retrofit.Builder().baseUrl(RetroApp.BASE_URL).addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson)).client(client).build().create(RetroApi.class);
        return root;
    }

    /**
     * Finds the rows whose listeners are attached in onCreateView; the remaining views are found
     * directly there.
     */
    private void initView(View root) {
        profileLinearLayout = root.findViewById(R.id.profile_linear_l);
        reportsLinearLayout = root.findViewById(R.id.reports_l_l);
        jodi_charts = root.findViewById(R.id.about_jodi_panel);
        panel_chart = root.findViewById(R.id.about_panel);
        privLinearLayout =  root.findViewById(R.id.privacy_policy_l_l);
        howTextView =  root.findViewById(R.id.how_tv_more);
        shareTextView =  root.findViewById(R.id.share_linear);
        switchTextView = root.findViewById(R.id.switch_user_tv);
        contactTextView =  root.findViewById(R.id.contact_us_tv);
        bhavTextView =  root.findViewById(R.id.bhav_more);
        resultLinearLayout =  root.findViewById(R.id.result_l_l);
    }

    /**
     * Sends the stored id to the logout endpoint asynchronously, and the callback runs later on
     * the main thread. Session keys are cleared only after a successful status that also carries a
     * body.
     */
    private void initLogoutCall(String dp_id) {
        try {
            retroApi.logout(dp_id).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // There are three outcomes: a successful status with a body signs the user
                    // out, a successful status without a body falls to the error-message path, and
                    // an error status shows the "message" field of the error body.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Log.i("onSuccess", response.body());
                            String jsonresponse = response.body();
                            try {
                                // Only the contact, contact status, id and password keys are
                                // removed; sp_emp_name and any other keys in "my_app" stay. apply
                                // writes in the background, so the next screen can start at once.
                                SharedPreferences.Editor editor = getActivity().getSharedPreferences("my_app", Context.MODE_PRIVATE).edit();
                                editor.remove("sp_emp_contact");
                                editor.remove("sp_emp_contact_status");
                                editor.remove("sp_emp_id");
                                editor.remove("sp_password");
                                editor.apply();

                                Intent intent_nav = new Intent(getActivity(), MainActivity.class);
                                startActivity(intent_nav);
                                // MainActivity is started before this activity finishes, so the
                                // user lands there and Back does not return to this menu.
                                getActivity().finish();
                            } catch (Exception e) {
                                // If the fragment has detached before the response arrives,
                                // getActivity() returns null and the resulting exception ends up
                                // here, leaving the preferences untouched.
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                // A success with no body has no error body either: nothing is
                                // shown and the user stays signed in.
                                JSONObject jObjError = response.errorBody() != null ? new JSONObject(response.errorBody().string()) : null;
                                if (jObjError != null) Toast.makeText(getActivity(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            Log.i("onEmptyResponse", "Returned empty response");
                        }
                    }else {
                        try {
                            // A null error body throws a NullPointerException, and a body that is
                            // not JSON or lacks "message" throws too; the general handler below
                            // catches all of these, so no toast appears.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(getActivity(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.i("onEmptyResponse", "Returned empty response");
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Network and conversion failures are only logged; the user sees nothing and
                    // stays signed in.
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            // Catches only exceptions thrown while building or enqueuing the call; anything later
            // is handled inside the callbacks.
            e.printStackTrace();
        }
    }

    /** Shows today's winners from the server in a dialog. */
    private void showWinnerOfTheDay() {
        // The request is built with the literal argument "playsatta" and handed to MorePage.load
        // together with a callback. That callback receives obj, which MorePage.list turns into
        // DataTodayWin items for the adapter.
        MorePage.load(getActivity(), retroApi.getWinnerOfTheDay("playsatta"), obj -> {
            // The list is created in code rather than inflated, with a vertical
            // LinearLayoutManager so each winner takes one row, and it becomes the dialog's whole
            // content.
            RecyclerView recyclerView = new RecyclerView(getActivity());
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(new AdapterWinnerOfTheDay(MorePage.list(obj, DataTodayWin.class), getActivity()));
            // OK has a null listener, so tapping it only dismisses the dialog.
            new AlertDialog.Builder(getActivity()).setTitle("Winner of the Day").setView(recyclerView).setPositiveButton("OK", null).show();
        });
    }

    public void shareLink() {
        // The loading dialog is shown before the request is enqueued and hidden first in both
        // callbacks, so it closes whatever the outcome.
        viewDialoque.showDialog();
        retroApi.ShareLink("playsatta").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                viewDialoque.hideDialog();
                try {
                    // "Code" is a field inside the JSON body, separate from the HTTP status. A
                    // body that is missing (an error status) or not JSON lands in the handler
                    // below with no message to the user.
                    JSONObject jsonObject = new JSONObject(response.body());
                    Log.d(TAG, "onResponse: "+jsonObject);
                    int code = jsonObject.getInt("Code");
                    // For example, {"Code":200,"data":[{"link":"a"},{"link":"b"}]} shares "b". An
                    // empty data array leaves link as "", so the shared text ends right after the
                    // prefix. Any other Code shows the "message" field, or an empty toast if that
                    // field is missing, since optString returns "".
                    if (code == 200) {
                        String link = "";
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // the last entry's link is the one shared
                        for (int j = 0; j < jsonArray.length(); j++) {
                             link = jsonArray.getJSONObject(j).getString("link");
                        }
                        // The share subject is the app's label, looked up through its resource id.
                        int stringId = getActivity().getApplicationInfo().labelRes;
                        String packageName = getActivity().getPackageName();
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, getString(stringId));
                        intent.putExtra(Intent.EXTRA_TEXT, "Install this cool application:  " +""+link);
                        // createChooser asks the user to pick a target on every share instead of
                        // using a default app.
                        startActivity(Intent.createChooser(intent,"Share link:"));
                    } else {
                        Toast.makeText(getActivity(), jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On a failed request only the dialog is closed; no message is shown.
                viewDialoque.hideDialog();
            }
        });
    }
}
