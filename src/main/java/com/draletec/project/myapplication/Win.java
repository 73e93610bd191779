package com.draletec.project.myapplication;

/** The won bets: Lose's list for the status "win". */
public class Win extends Lose {

    public Win() {
        status = "win";
    }
}
