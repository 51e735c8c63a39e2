/*
 * Hosts four ranking pages in a ViewPager under a sliding tab strip, one page per tab title. The
 * "title" and "type" extras are read before the views are built, because the title fills the
 * header and the type goes to every RankingFragment.
 */
package com.pelletia.jiuwei.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import app.telrorio.ui.RankingFragment;
import app.common.ScreenUtils;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.myview.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class FindRinkListActivity extends BaseActivity {

    private ImageView backButton;
    private TextView titleText;
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;

    List<Fragment> fragments;
    private android.support.v4.app.FragmentPagerAdapter pagerAdapter;

    private String title;
    private String type;

    /**
     * The order here fixes each page's range, because the loop passes the index as rangeType:
     * today is "0", yesterday "1", week "2" and month "3".
     */
    int[] tabTitleIds = { R.string.find_todaytop, R.string.find_yesterdaytop,
                    R.string.find_weektop, R.string.find_monthtop };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_ranking);

        readIntentExtras();

        initViews();

        bindListeners();
    }

    private void readIntentExtras() {
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.titlebar_left);
        titleText = (TextView) findViewById(R.id.ranking_title);
        titleText.setText(title);

        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setCurrentItem(0);
        // Converts 4 dp to pixels for the gap between pages.
        viewPager.setPageMargin(ScreenUtils.dpToPx(4));
        fragments = new ArrayList<Fragment>();
        RankingFragment fragment;
        String rangeType;
        for (int i = 0; i < tabTitleIds.length; i++) {
            rangeType = String.valueOf(i);
            fragment = new RankingFragment(type, rangeType);
            fragments.add(fragment);
        }

        // The adapter is set before tabStrip.setViewPager, so the strip is bound to a pager that
        // already has its pages.
        pagerAdapter = new FindRinkPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setShouldExpand(true);
        tabStrip.setViewPager(viewPager, 0);
    }

    private void bindListeners() {
        backButton.setOnClickListener(new FindRinkBackClickListener(this));
    }

}
