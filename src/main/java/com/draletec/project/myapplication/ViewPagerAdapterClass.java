/*
 * Holds fragments and their titles in two parallel lists, which addPage keeps the same length, so
 * position p gives the page and the title added p-th.
 */
package com.draletec.project.myapplication;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a ViewPager with their tab titles, in the order they are added.
 */
public class ViewPagerAdapterClass extends FragmentPagerAdapter {

    private final List<Fragment> pages = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public ViewPagerAdapterClass(@NonNull FragmentManager fm) {
        // With this behavior only the page on screen is resumed; the other pages the pager keeps
        // go no further than started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addPage(Fragment fragment, String title) {
        pages.add(fragment);
        titles.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
