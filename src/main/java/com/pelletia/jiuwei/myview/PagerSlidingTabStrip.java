/*
 * Builds one centered TextView tab per ViewPager page inside a scrollable horizontal row. A tab
 * tap calls setCurrentItem. The pager's page change listener then calls selectTab, which colors
 * the current tab and scrolls the row to center it. setViewPager installs that listener and builds
 * the tabs, so setShouldExpand must come before it to affect the tab widths.
 */
package com.pelletia.jiuwei.myview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.ScreenUtils;

/**
 * A row of tabs, one per page of a ViewPager, titled by the adapter's page titles. Tapping a tab
 * shows its page; the tab of the page shown is highlighted.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private static final int SELECTED_COLOR = Color.rgb(0xE9, 0x1E, 0x63);
    private static final int NORMAL_COLOR = Color.rgb(0x66, 0x66, 0x66);

    private final LinearLayout tabsContainer;
    /**
     * When this is true, the tabs share the strip width equally. When it is false, each tab is as
     * wide as its title plus padding.
     */
    private boolean shouldExpand;
    private ViewPager pager;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        // Fill-viewport stretches the tab row to at least the strip's width, which the equal
        // weights need in order to spread out.
        setFillViewport(shouldExpand);
    }

    public void setViewPager(ViewPager pager, int currentPage) {
        this.pager = pager;
        // Replaces any page change listener already set on the pager, because
        // setOnPageChangeListener holds only one.
        pager.setOnPageChangeListener(new PageListener());
        // Calling this again rebuilds all the tabs from the adapter's current page count.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            // A page without a title gets an empty tab rather than the text "null".
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            int padding = ScreenUtils.dpToPx(12);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new TabClickListener(i));
            tabsContainer.addView(tab, shouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Selects the tab directly as well, because setCurrentItem may not report a page change
        // when the page is already current.
        pager.setCurrentItem(currentPage);
        selectTab(currentPage);
    }

    void selectTab(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
        // getChildAt returns null for a position outside the tabs, so the scroll step is then
        // skipped.
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Centers the tab. With the tab at left 400, tab width 100 and strip width 300, the
            // strip scrolls to 300, which puts the tab at 100..200 on screen. Negative targets are
            // clamped by the scroll view.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    private class TabClickListener implements OnClickListener {
        private final int position;

        TabClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Only changes the page. The highlight follows through onPageSelected, not from here.
            pager.setCurrentItem(position);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
