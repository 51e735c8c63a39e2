/*
 * Groups the pull-to-refresh attribute IDs into one array for use as an attribute set, with an int
 * constant giving each attribute's position in that array. The array lists R$attr entries in
 * ascending ID order, and each PullToRefresh_ constant must equal its entry's index. For example,
 * PullToRefresh_ptrMode is 4 because PullToRefresh[4] is R$attr.ptrMode. Reordering the array
 * without updating the constants would make a read at one index return a different attribute.
 */
package com.pelletia.common.core;

public final class R$styleable {
    public static final int[] PullToRefresh={R$attr.ptrRefreshableViewBackground, R$attr.ptrHeaderBackground, R$attr.ptrHeaderTextColor, R$attr.ptrHeaderSubTextColor, R$attr.ptrMode, R$attr.ptrShowIndicator, R$attr.ptrDrawable, R$attr.ptrDrawableStart, R$attr.ptrDrawableEnd, R$attr.ptrOverScroll, R$attr.ptrHeaderTextAppearance, R$attr.ptrSubHeaderTextAppearance, R$attr.ptrAnimationStyle, R$attr.ptrScrollingWhileRefreshingEnabled, R$attr.ptrListViewExtrasEnabled, R$attr.ptrRotateDrawableWhilePulling, R$attr.ptrAdapterViewBackground, R$attr.ptrDrawableTop, R$attr.ptrDrawableBottom};
    /**
     * Index constants are sorted by name, not value, and together they cover 0 through 18 once
     * each, one per array slot.
     */
    public static final int PullToRefresh_ptrAdapterViewBackground=16;
    public static final int PullToRefresh_ptrAnimationStyle=12;
    public static final int PullToRefresh_ptrDrawable=6;
    public static final int PullToRefresh_ptrDrawableBottom=18;
    public static final int PullToRefresh_ptrDrawableEnd=8;
    public static final int PullToRefresh_ptrDrawableStart=7;
    public static final int PullToRefresh_ptrDrawableTop=17;
    public static final int PullToRefresh_ptrHeaderBackground=1;
    public static final int PullToRefresh_ptrHeaderSubTextColor=3;
    public static final int PullToRefresh_ptrHeaderTextAppearance=10;
    public static final int PullToRefresh_ptrHeaderTextColor=2;
    public static final int PullToRefresh_ptrListViewExtrasEnabled=14;
    public static final int PullToRefresh_ptrMode=4;
    public static final int PullToRefresh_ptrOverScroll=9;
    public static final int PullToRefresh_ptrRefreshableViewBackground=0;
    public static final int PullToRefresh_ptrRotateDrawableWhilePulling=15;
    public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled=13;
    public static final int PullToRefresh_ptrShowIndicator=5;
    public static final int PullToRefresh_ptrSubHeaderTextAppearance=11;
    public R$styleable() {}
}
