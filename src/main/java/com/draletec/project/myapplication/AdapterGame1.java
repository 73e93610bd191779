package com.draletec.project.myapplication;

import android.content.Context;

import com.draletec.project.myapplication.pojo.BitTrasaction;

import java.util.ArrayList;

/** The casino history rows: LoseGame1 fills the bet fields of BitTrasaction with the casino transaction's. */
public class AdapterGame1 extends TransactionAdapter {

    public AdapterGame1(Context context, ArrayList<BitTrasaction> list) {
        super(context, list);
    }
}
