package com.draletec.project.myapplication;

/** The casino bets (the My Bid tab): LoseGame1's list for the txnsubtypeid "302". */
public class CancelGame1 extends LoseGame1 {

    public CancelGame1() {
        txnsubtypeid = "302";
    }
}
