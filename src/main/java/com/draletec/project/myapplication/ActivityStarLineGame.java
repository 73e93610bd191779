package com.draletec.project.myapplication;

/**
 * The game menu of a Star line time slot: the King menu with the slot's date and the Star line games.
 */
public class ActivityStarLineGame extends ActivityKingGame {

    @Override
    protected void menu() {
        setContentView(R.layout.activity_star_line_game);
        show(R.id.game_menu_date, "date");
        game(R.id.star_line_single_digit, ActivityStarLineGameSingleDigit.class);
        game(R.id.star_line_triple_patti, ActivityStarLineGameTriplePatti.class);
    }
}
