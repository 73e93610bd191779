package com.draletec.project.myapplication;

/** The bets still waiting for their result (the My Bid tab and the dashboard's My Bids page): Lose's list for the status "pending". */
public class Pending extends Lose {

    public Pending() {
        status = "pending";
    }
}
