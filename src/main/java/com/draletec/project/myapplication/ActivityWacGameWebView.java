package com.draletec.project.myapplication;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.draletec.project.myapplication.webservers.RetroApp;

/**
 * A casino game that AdapterWacGameItem opened: asks the server for the game's launch address and plays it in the WebView.
 * PaymeroWalletActivity shows its payment page in the same way.
 */
public class ActivityWacGameWebView extends AppCompatActivity {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wac_game_view);
        getSupportActionBar().hide();
        WebView webView = findViewById(R.id.web_course_e_jodi);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        open(webView);
    }

    /** Opens the page this screen shows: here the game's launch address from the server. */
    protected void open(WebView webView) {
        Intent intent = getIntent();
        MorePage.load(this, RetroApp.api().getLaunchURL(intent.getStringExtra("id"), intent.getStringExtra("parent"), intent.getStringExtra("provider"),
                getSharedPreferences("my_app", MODE_PRIVATE).getString("sp_emp_id", null)), obj -> webView.loadUrl(obj.getString("data")));
    }

    public void back(View view) {
        finish();
    }
}
