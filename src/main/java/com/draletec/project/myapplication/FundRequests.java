package com.draletec.project.myapplication;

import androidx.fragment.app.Fragment;

/** SKELETON: written by its issue. */
public class FundRequests extends Fragment {
}
