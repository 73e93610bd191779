package com.draletec.project.myapplication;

/** The won casino transactions: LoseGame1's list for the txnsubtypeid "300". */
public class WinGame1 extends LoseGame1 {

    public WinGame1() {
        txnsubtypeid = "300";
    }
}
