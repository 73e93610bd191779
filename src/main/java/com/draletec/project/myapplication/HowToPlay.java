/*
 * Shows a fixed how-to-play layout; it makes no requests of its own.
 */
package com.draletec.project.myapplication;

import android.os.Bundle;

import androidx.annotation.Nullable;

/** A plain page of how-to-play text. */
public class HowToPlay extends MorePage {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_play);
    }
}
