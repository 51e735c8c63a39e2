/*
 * Runs the live tab: a ViewPager of list fragments, three labeled tabs, two more clickable tab
 * areas and a notice badge. onCreate builds the fragments and the pager, then selectTab(1) opens
 * the second page and colors its label before the listeners are bound. Back works as a double
 * press to exit: the first press shows a hint, and a second press within 1200 ms calls
 * finishAllActivities.
 */
package com.pelletia.jiuwei.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.telrorio.ui.TelrorioListFragment;
import app.data.StatusHolder;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Live tab host: a pager holds one TelrorioListFragment per entry in TelrorioListFragment.TYPES, and
 * each fragment's type is its index.
 */
public class LiveActivity extends BaseActivity {

    ViewPager viewPager;
    private LinearLayout tabFirst;
    private LinearLayout tabSecond;
    private LinearLayout tabThird;
    private LinearLayout tabFourth;
    private LinearLayout tabFifth;
    private TextView tabFirstText;
    private TextView tabSecondText;
    private TextView tabThirdText;
    private ImageView badge;
    private android.support.v4.app.FragmentPagerAdapter pagerAdapter;
    List<Fragment> fragments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_live);

        initViews();

        selectTab(1);

        bindListeners();
    }

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.pager);
        badge = (ImageView) findViewById(R.id.titlebar_notice_badge);

        tabFirstText = (TextView) findViewById(R.id.first_tab_name);
        tabSecondText = (TextView) findViewById(R.id.second_tab_name);
        tabThirdText = (TextView) findViewById(R.id.third_tab_name);
        tabFirst = (LinearLayout) findViewById(R.id.first_tab);
        tabSecond = (LinearLayout) findViewById(R.id.second_tab);
        tabThird = (LinearLayout) findViewById(R.id.third_tab);
        tabFourth = (LinearLayout) findViewById(R.id.fourth_tab);
        tabFifth = (LinearLayout) findViewById(R.id.fifth_tab);

        fragments = new ArrayList<Fragment>();

        TelrorioListFragment fragment;

        for (int i = 0; i < TelrorioListFragment.TYPES.length; i++) {
            fragment = new TelrorioListFragment();
            fragment.setType(i);
            fragments.add(fragment);
        }

        pagerAdapter = new LivePagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // setOnPageChangeListener keeps a single listener, so a later call to it would replace
        // this one.
        viewPager.setOnPageChangeListener(new LivePageChangeListener(this));
    }



    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume so the badge follows the current StatusHolder value: above 0
        // shows it, and 0 or less hides it.
        if (StatusHolder.getInstance().getValue() > 0) {
            badge.setVisibility(View.VISIBLE);
        } else {
            badge.setVisibility(View.GONE);
        }
    }

    /**
     * Colors are updated before the page switch, and both steps use the same index, so the
     * highlighted label and the shown page match.
     */
    final void selectTab(int position) {
        updateTabColors(position);
        viewPager.setCurrentItem(position);
    }

    /**
     * Resets all three labels first and then colors the one at position blue. Only positions 0 to
     * 2 have labels, so any other position leaves all three in the default color.
     */
    protected void updateTabColors(int position) {
        resetTabColors();
        switch (position) {
            case 0:
                tabFirstText.setTextColor(getResources().getColor(R.color.blue));
                break;

            case 1:
                tabSecondText.setTextColor(getResources().getColor(R.color.blue));
                break;

            case 2:
                tabThirdText.setTextColor(getResources().getColor(R.color.blue));
                break;

            default:

                break;
        }
    }

    private void resetTabColors() {
        tabFirstText.setTextColor(getResources().getColor(R.color.bottomMenuText));
        tabSecondText.setTextColor(getResources().getColor(R.color.bottomMenuText));
        tabThirdText.setTextColor(getResources().getColor(R.color.bottomMenuText));
    }

    private void bindListeners() {
        // Each of the five tab areas gets its own listener built with this activity; only the
        // first three have labels that updateTabColors recolors.
        tabFirst.setOnClickListener(new LiveNoticesClickListener(this));
        tabSecond.setOnClickListener(new LiveSearchClickListener(this));
        tabThird.setOnClickListener(new LiveFirstTabClickListener(this));
        tabFourth.setOnClickListener(new LiveSecondTabClickListener(this));
        tabFifth.setOnClickListener(new LiveThirdTabClickListener(this));
    }

    private long lastBackPressTime = 0;// 最近一次按后退键的时间

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;

        // Switches on the event's key code rather than the keyCode argument. Back is always
        // consumed by returning true, but it acts only on the first down event, so holding the key
        // does not repeat the action.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                    handleBackPress();
                }
                break;

            default:
                ret = super.onKeyDown(keyCode, event);
                break;
        }

        return ret;
    }

    /**
     * 处理返回到桌面事件
     */
    private void handleBackPress() {
        // lastBackPressTime starts at 0, so the first press always shows the hint. For example, a
        // press at time t followed by one at t+800 ms exits. A second press at t+1500 ms is more
        // than 1200 ms later, so the hint shows again and t+1500 becomes the new reference.
        if (System.currentTimeMillis() - lastBackPressTime > 1200) {
            showToast(getResources().getString(R.string.app_quit_hint));
            lastBackPressTime = System.currentTimeMillis();
        } else {
            MyApplication.getInstance().finishAllActivities();
        }
    }

}
