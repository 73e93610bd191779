/*
 * Shows game history as three tabbed fragment pages in a ViewPager, plus two rows that each open a
 * separate report screen. onCreate binds the views and calls setUpViewPagerAdapter, which builds a
 * new adapter, adds the pages and links the tabs. The refresh image rebinds the views and rebuilds
 * the adapter, and onResume asks the current adapter to refresh.
 */
package com.draletec.project.myapplication;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public class ActivityGameHistory extends AppCompatActivity {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ImageView update_image;
    ViewPagerAdapterClass adapter;
    LinearLayout layout_star_line,layout_king_bazar;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reportfrag);

        getSupportActionBar().hide();

        layout_star_line=findViewById(R.id.layout_star_line);
        layout_king_bazar=findViewById(R.id.layout_king_bazar);

        update_image=findViewById(R.id.dash_report_update);
        tabLayout = (TabLayout)findViewById(R.id.tablayout_reports);
        viewPager = (ViewPager)findViewById(R.id.viewpager_reports);

        setUpViewPagerAdapter();
        update_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilds the whole pager with a new adapter instead of refreshing the existing
                // pages.
                initComponent();
            }
        });

        layout_star_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ActivityGameHistory.this, ActivityStarLineReports.class);
                startActivity(intent);
            }
        });
        layout_king_bazar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ActivityGameHistory.this, ActivityKingGameReports.class);
                startActivity(intent);
            }
        });
    }

    private void initComponent() {

        tabLayout = (TabLayout)findViewById(R.id.tablayout_reports);
        viewPager = (ViewPager)findViewById(R.id.viewpager_reports);

        setUpViewPagerAdapter();
        update_image=findViewById(R.id.dash_report_update);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Depends on onCreate having built the adapter, which the activity lifecycle guarantees
        // happens before onResume.
        adapter.notifyDataSetChanged();
    }

    /**
     * Needs at least three tabs to exist; getTabAt returns null for a missing index, so this must
     * run after setupWithViewPager.
     */
    private void setupTabIcons() {

        tabLayout.getTabAt(0).setIcon(R.drawable.ic_win);
        tabLayout.getTabAt(1).setIcon(R.drawable.ic_lose);
        tabLayout.getTabAt(2).setIcon(R.drawable.ic_pending);



    }

    /**
     * Each call makes a new adapter, so the three pages from an earlier call are not appended a
     * second time.
     */
    private void setUpViewPagerAdapter(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){

            adapter = new ViewPagerAdapterClass(Objects.requireNonNull(getSupportFragmentManager()));
        }



        // Pages appear in the order they are added: "Win" holds WinGame1, "Cancel" holds
        // LoseGame1, and "My Bid" holds CancelGame1.
        adapter.addPage(new WinGame1(), "Win");
        adapter.addPage(new LoseGame1(), "Cancel");
        adapter.addPage(new CancelGame1(), "My Bid");

        adapter.notifyDataSetChanged();
        // With three pages a limit of 2 keeps all of them alive; from page 0, pages 1 and 2 both
        // stay in memory.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        // Creates one tab per adapter page using the page titles, so it must follow setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    public void back(View view) {

        finish();
    }
}
