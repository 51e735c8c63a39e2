package com.pelletia.jiuwei.myview;

/**
 * Told by MyViewPager when a page is tapped (touched and released without a swipe).
 */
public interface BannerClickCallback {
    void onBannerClick();
}
