/*
 * Feeds the banner pager with pages taken from the fragment's prebuilt bannerViews list.
 */
package app.telrorio.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.pelletia.jiuwei.myview.MyViewPager;

class BannerPagerAdapter extends PagerAdapter
{
    final TelrorioListFragment fragment;

    BannerPagerAdapter(TelrorioListFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public int getCount()
    {
        // The count comes from the banners data list, so bannerViews must hold at least that many
        // views for instantiateItem to find one at each position.
        return fragment.banners.size();
    }

    @Override
    public Object instantiateItem(View container, int position)
    {
        ((MyViewPager) container).addView((View) fragment.bannerViews.get(position));
        return fragment.bannerViews.get(position);
    }

    @Override
    public void destroyItem(View container, int position, Object object)
    {
        ((MyViewPager) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1)
    {
        // Each page object is the view itself, so an identity test decides the match.
        return arg0 == arg1;
    }
}
