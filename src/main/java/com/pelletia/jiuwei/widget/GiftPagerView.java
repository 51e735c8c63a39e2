/*
 * Splits a gift list into pages of eight, each a GiftGridView in a ViewPager, with a row of dots
 * marking the current page. setDatas rebuilds everything: it unregisters the old pages from
 * TransitionManager, builds new grids and resets the dots to page 0. Selection, count and progress
 * calls go to every page, and each page decides whether the call applies to it.
 */
package com.pelletia.jiuwei.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.adapter.ViewPagerAdapter2;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.GiftBean;

import java.util.ArrayList;
import java.util.List;

public class GiftPagerView extends RelativeLayout {

    /**
     * Index of the page whose dot is red; GiftPagerPageListener writes it after each page change.
     */
    int currentPage = 0;
    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    private int pageCount;
    private List<GiftBean> gifts;
    private List<View> pageViews;
    private Context context;

    public GiftPagerView(Context context, int low, String first, String second) {
        super(context, null);
        this.context = context;
        initView();
    }

    public GiftPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_gift_pager_view, this, true);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        indicatorLayout = (LinearLayout) findViewById(R.id.pageIndicator);

        viewPager.setOnPageChangeListener(new GiftPagerPageListener(this));
    }

    public void setDatas(List<GiftBean> gifts) {
        this.gifts = gifts;
        // Ceiling of size/8: 19 gifts give 2 full pages plus 3 left over, so 3 pages; an empty
        // list gives 0 pages and no dots.
        pageCount = this.gifts.size() / 8;
        int left = this.gifts.size() % 8;
        if (left > 0) {
            pageCount += 1;
        }
        if (viewPager != null) {
            // Old pages are unregistered before the list is replaced, because no reference to them
            // remains afterwards.
            unregisterPages();
            pageViews = new ArrayList<View>();

            for (int i = 0; i < pageCount; i++) {
                GiftGridView gridView = createPage(i);
                pageViews.add(gridView);
            }
            viewPager.setAdapter(new ViewPagerAdapter2(pageViews));
            // Reset to 0 to match initIndicators, which colours dot 0 red.
            currentPage = 0;
            initIndicators();
        }
    }

    protected void updateIndicator(int position) {
        View old = indicatorLayout.getChildAt(currentPage);
        View current = indicatorLayout.getChildAt(position);
        // A missing dot, for example when there are no pages, leaves the indicator untouched.
        if (old == null || current == null) {
            return;
        } else {
            ImageView oldView = (ImageView) old;
            ImageView currentView = (ImageView) current;
            oldView.setBackgroundResource(R.drawable.point_gray);
            currentView.setBackgroundResource(R.drawable.point_red);
        }
    }

    private GiftGridView createPage(int position) { // 根据页数来确定每一页
        List<GiftBean> pageGifts;
        // The last page takes the remainder: with 19 gifts, page 2 gets subList(16, 19). Each
        // subList is a view backed by gifts, so gifts must not change structurally while pages use
        // it.
        if (position == pageCount - 1) { // 如果是最后一页
            pageGifts = gifts.subList(position * 8
                    + 0, gifts.size());
        } else {
            pageGifts = gifts.subList(position * 8
                    + 0, (position + 1) * 8);
        }
        if (pageGifts == null) {
            pageGifts = new ArrayList<>();
        }
        GiftGridView mGridView = new GiftGridView(context);
        mGridView.setDatas(pageGifts);
        return mGridView;
    }

    private void initIndicators() {
        // 生成小点
        indicatorLayout.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are raw pixels, 10 on each side of every dot.
        layoutParams.setMargins(10, 0, 10, 0);

        for (int i = 0; i < pageCount; i++) {
            ImageView imgView = new ImageView(context);
            imgView.setLayoutParams(layoutParams);

            if (i == 0) {
                imgView.setBackgroundResource(R.drawable.point_red);
            } else {
                imgView.setBackgroundResource(R.drawable.point_gray);
            }

            indicatorLayout.addView(imgView);
        }
    }

    /**
     * Returns the first non-null selection in page order, or null if no page has one or setDatas
     * was never called.
     */
    public GiftBean getCurrentGiftBean() {
        if (pageViews != null) {
            for (View view : pageViews) {
                if (view instanceof GiftGridView && ((GiftGridView) view).getSelectedGift() != null) {
                    return ((GiftGridView) view).getSelectedGift();
                }
            }
        }
        return null;
    }

    /**
     * Every page is removed from TransitionManager here.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterPages();
    }

    private void unregisterPages() {
        if (pageViews != null) {
            for (View view : pageViews) {
                if (view instanceof GiftGridView) {
                    ((GiftGridView) view).unregisterTransition();
                }
            }
        }
    }

    /**
     * Every page receives the count; a page acts only if it finds a cell at its own selectedIndex.
     */
    public void setCountText(int count) {
        if (pageViews != null) {
            for (View view : pageViews) {
                if (view instanceof GiftGridView) {
                    ((GiftGridView) view).setCountText(count);
                }
            }
        }
    }

    public void setProgressValue(int value) {
        if (pageViews != null) {
            for (View view : pageViews) {
                if (view instanceof GiftGridView) {
                    ((GiftGridView) view).setProgressValue(value);
                }
            }
        }
    }

}
