/*
 * Keeps the gift pager's dot indicator in step with the visible page; scroll callbacks are
 * ignored.
 */
package com.pelletia.jiuwei.widget;

import android.support.v4.view.ViewPager;

class GiftPagerPageListener implements ViewPager.OnPageChangeListener {
    final GiftPagerView pager;

    GiftPagerPageListener(GiftPagerView pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // updateIndicator greys the dot at the old currentPage, so currentPage is updated only
        // after this call.
        pager.updateIndicator(position);
        pager.currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
