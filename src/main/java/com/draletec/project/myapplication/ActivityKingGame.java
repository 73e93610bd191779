package com.draletec.project.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The King bazar's game menu: the bazar with its time, result and status, and one button per game. A button opens
 * its bet screen with the extras this screen got, the bazar as bid and the button's word as the game name.
 */
public class ActivityKingGame extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        menu();
        getSupportActionBar().hide();
        show(R.id.game_menu_bazar, "bazar");
        show(R.id.game_menu_time, "time");
        show(R.id.game_menu_status, "status");
    }

    /** Sets the menu's layout, its own details and its games. */
    protected void menu() {
        setContentView(R.layout.activity_king_game);
        show(R.id.game_menu_result, "result");
        game(R.id.king_first_digit, ActivityKingGameFirstDigit.class);
        game(R.id.king_second_digit, ActivityKingGameSecondDigit.class);
        game(R.id.king_jodi, ActivityKingGameJodi.class);
        game(R.id.king_sangam, ActivityKingGameSangam.class);
    }

    protected void show(int id, String extra) {
        ((TextView) findViewById(id)).setText(getIntent().getStringExtra(extra));
    }

    protected void game(int button, Class<?> screen) {
        findViewById(button).setOnClickListener(v -> startActivity(new Intent(this, screen)
                .putExtras(getIntent())
                .putExtra("bid", getIntent().getStringExtra("bazar"))
                .putExtra("name", ((TextView) v).getText().toString())));
    }
}
