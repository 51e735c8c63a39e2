/*
 * Pages a fixed list of prebuilt views. Each page object is the View itself, which is added to the
 * pager when instantiated and removed when destroyed. Because of this, a plain identity comparison
 * matches a view to its page.
 */
package app.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ViewPagerAdapter2 extends PagerAdapter {

	private List<View> pages;

	public ViewPagerAdapter2(List<View> pages) {

		this.pages = pages;

	}

	@Override
	public int getCount() {

		return pages.size();

	}

	@Override
	public boolean isViewFromObject(View view, Object object) {

		return view == object;

	}

	@Override
	public Object instantiateItem(View container, int position) {

		((ViewPager) container).addView(pages.get(position));

		return pages.get(position);

	}

	@Override
	public void destroyItem(View container, int position, Object object) {

		((ViewPager) container).removeView(pages.get(position));

	}

}
