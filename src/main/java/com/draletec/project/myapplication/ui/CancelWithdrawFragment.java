package com.draletec.project.myapplication.ui;

import androidx.fragment.app.Fragment;

/** SKELETON: written by its issue. */
public class CancelWithdrawFragment extends Fragment {

    public void CancelWithdraw(String payment_id, String w_id) {
    }
}
