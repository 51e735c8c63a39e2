/*
 * Keeps the fragment's bannerCount in step with the page the user lands on and moves the indicator
 * dot to match; scroll progress and state events are ignored.
 */
package app.telrorio.ui;

import android.support.v4.view.ViewPager;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener
{
	final TelrorioListFragment fragment;

	BannerPageChangeListener(TelrorioListFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onPageSelected(int position)
	{
		fragment.bannerCount = position;
		fragment.selectDot(fragment.bannerCount);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
	}
}
