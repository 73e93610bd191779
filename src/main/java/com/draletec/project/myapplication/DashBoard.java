/*
 * Hosts a four-tab pager of fragments, listens for token-related broadcasts, and sends the stored
 * messaging token with the user's id and mobile number to the server. onCreate runs initComponent
 * first. initComponent builds the pager and, through initialize, the Retrofit client that setToken
 * then uses. The server's reply arrives as a raw string, and writeTv reads a Code and a message
 * from it to show in a toast. The receiver is removed in onPause and registered again in onResume,
 * so broadcasts are handled only while the activity is in the foreground.
 */
package com.draletec.project.myapplication;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draletec.project.myapplication.cont.AppData;
import com.draletec.project.myapplication.ui.notifications.NotificationsFragment;
import com.draletec.project.myapplication.validations.Validations;
import com.draletec.project.myapplication.webservers.RetroApi;
import com.draletec.project.myapplication.webservers.RetroApp;

import java.io.IOException;
import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class DashBoard extends AppCompatActivity {
    /**
     * Holds the four fragments in the order they are added, and setupTabIcons indexes tabs 0 to 3
     * against that same order.
     */
    ViewPagerAdapterClass adapter;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private PopupWindow popupWindow;
    private RelativeLayout linearLayout1;
    /**
     * Read from the launching intent in onCreate; an extra that wasn't supplied stays null and is
     * passed to setToken unchanged.
     */
    String dp_id,name,mobile;
    ViewDialoque viewDialoque;
    public static final int REQUEST_IMAGE = 100;
    private static final String TAG = MainActivity.class.getSimpleName();
    private BroadcastReceiver receiver;
    /**
     * Built in initialize and null until initComponent has run, so every request through it has to
     * come after that.
     */
    RetroApi retroApi;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        initComponent();

        // The token comes from the app's stored data through AppData, not from a fresh Firebase
        // request here.
        String token= AppData.getmInstant(this).getToken();
        dp_id=getIntent().getStringExtra("dp_id");
        name=getIntent().getStringExtra("name");
        mobile=getIntent().getStringExtra("mobile");
        System.out.println("token"+token);
        // Runs after initComponent, so retroApi is already built; the request is asynchronous and
        // its outcome arrives in the callback below.
        setToken(dp_id,token,mobile);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each case only shows a toast; whatever the action, the code after the switch
                // then reads the stored token, subscribes to the news topic and logs the instance
                // token.
                switch (intent.getAction()) {
                    case "token_broadcast":
                        Toast.makeText(context, "Token", Toast.LENGTH_SHORT).show();
                        break;
                    case "YES_ACTION":
                        Toast.makeText(context, "Token13", Toast.LENGTH_SHORT).show();
                        break;
                    case "LOGIN_SUCCESS":
                        Toast.makeText(context, "sdfds4", Toast.LENGTH_SHORT).show();
                        System.out.println("sdfds4");
                        break;
                    default:
                        break;
                }
                String registrationToken = AppData.getmInstant(DashBoard.this).getToken();
                System.out.println("token13"+registrationToken);
                FirebaseMessaging.getInstance().subscribeToTopic("news");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // requireNonNull throws if Firebase has no instance token yet, which ends
                    // onReceive at this point.
                    Log.d("TOKEN", Objects.requireNonNull(FirebaseInstanceId.getInstance().getToken()));
                }
            }
        };
        // Registering one receiver with two filters lets a single onReceive handle both actions.
        registerReceiver(receiver, new IntentFilter("token_broadcast"));
        registerReceiver(receiver, new IntentFilter("YES_ACTION"));

    }

    private void showsPop() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(R.layout.pop_ups,null);
        final Button button = (Button) layout.findViewById(R.id.buttonOk);
        final TextView textView = (TextView) layout.findViewById(R.id.you_got_ten);
        String htmlString="<font color='#590568'>You got</font>" +
                "<font color='#EC270D'><b><big><span style=letter-spacing:10px> 10</big></b> </font> " +
                "<font color='#590568'>points for the day!</font>";
        textView.setText(Html.fromHtml(htmlString), TextView.BufferType.SPANNABLE);
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver isn't
            // registered; the catch keeps onPause from crashing in that case.
            unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(receiver, new IntentFilter("token_broadcast"));
        registerReceiver(receiver, new IntentFilter("YES_ACTION"));

    }

    private void initComponent() {
        String user_id=getIntent().getStringExtra("user_id");
        String user_name=getIntent().getStringExtra("user_name");
        String company_name="playsatta";
        if (Validations.isValidString(company_name)){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getBazarList(company_name);
                }
            },3000);

        }
        viewPager = (ViewPager)findViewById(R.id.viewpager);
        setUpViewPagerAdapter();
        tabLayout = (TabLayout)findViewById(R.id.tablayout);
        // setupWithViewPager creates one tab per adapter page, so it must follow
        // setUpViewPagerAdapter; setupTabIcons then needs those four tabs, since getTabAt returns
        // null for a missing index.
        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();
        // Builds retroApi last in initComponent, which still comes before onCreate calls setToken.
        initialize();

    }
    private void setupTabIcons() {
        tabLayout.getTabAt(0).setIcon(R.drawable.ic_home);
        tabLayout.getTabAt(1).setIcon(R.drawable.ic_icv);
        tabLayout.getTabAt(2).setIcon(R.drawable.ic_w1);
        tabLayout.getTabAt(3).setIcon(R.drawable.ic_more);
    }
    private void setUpViewPagerAdapter() {
        adapter = new ViewPagerAdapterClass(getSupportFragmentManager());
        adapter.addPage(new HomeFragment(),"Home");
        adapter.addPage(new Pending(),"My Bids");
        adapter.addPage(new FundHistory(),"Passbook");
        adapter.addPage(new NotificationsFragment(),"More");
        // A limit of 4 covers every page, so all four fragments stay alive off screen and
        // switching tabs doesn't recreate them.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void getBazarList(String bazar_name) {
    }

    private void setToken(String dp_id, String token, String mobile) {
        retroApi.getUpdate(dp_id,token,mobile).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                System.out.println(response);
                // Replies with a body go to writeTv. Retrofit sets errorBody only on unsuccessful
                // responses, so in the empty-body branch jsonObject is normally null and only the
                // log line runs.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        Log.i("onSuccess", response.body().toString());
                        String jsonresponse = response.body().toString();
                        try {
                            writeTv(jsonresponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        System.out.println("dsegfff");
                        try {
                            JSONObject jsonObject = response.errorBody() != null ? new JSONObject(response.errorBody().string()) : null;
                            if (jsonObject != null) Toast.makeText(DashBoard.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Log.i("onEmptyResponse", "Returned empty response");
                    }
                } else {
                    try {
                        System.out.println("dsegfff");
                        // A non-2xx reply is expected to carry JSON with a message field; a
                        // missing error body, unreadable JSON or missing field is caught and only
                        // printed.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        Toast.makeText(DashBoard.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.i("onEmptyResponse", "Returned empty response");
                }
            }



            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network and conversion failures are only printed; the user sees nothing.
                t.printStackTrace();
            }
        });
    }


    private void writeTv(String jsonresponse) {
        try {
            System.out.println("any");
            JSONObject root = new JSONObject(jsonresponse);
            // optString yields an empty string for a missing key, so a reply without Code or
            // message falls to the else branch and shows an empty toast instead of throwing.
            String respone = root.optString("Code");
            if (respone.equals("200")){
                Toast.makeText(this, ""+root.optString("message"), Toast.LENGTH_SHORT).show();

            }else {

                Toast.makeText(this, ""+root.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initialize() {
        // ... To print out the response of the HTTP request.

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // set your desired log level
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor).build();
        // Lenient parsing lets Gson accept JSON that is not strictly well formed.
        Gson gson = new GsonBuilder().setLenient().create();
        // Retrofit uses the first converter that can handle a type, so Call<String> methods get
        // the raw body from the scalars converter and other types go to Gson.
        retroApi = new Retrofit.Builder()
                .baseUrl(RetroApp.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build()
                .create(RetroApi.class);
    }

    public int getItemPosition(Object o) {
        return 0;
    }


}
