/*
 * Supplies one XiuExchangeFragment per tab, with titles taken from string resource ids. The
 * constructor resolves every title and creates all fragments up front. getItem then returns the
 * stored instance rather than building a new one. The page count equals the number of title ids
 * given.
 */
package app.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import app.telrorio.ui.XiuExchangeFragment;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
	
	private Context context = null;
	private String[] titles = null;

	private List<Fragment> fragments = null;
	private List<String> labels = null;
	/**
	 * After construction this holds the last fragment created.
	 */
	private XiuExchangeFragment currentPage = null;

	public TabFragmentPagerAdapter(FragmentManager fm, Context context, int[] titles) {
		super(fm);
		this.context = context;
		// Each string resource id is resolved once here. An invalid id throws during construction.
		this.titles = new String[titles.length];
		for (int i = 0; i < titles.length; i++)
			this.titles[i] = context.getResources().getString(titles[i]);

		this.fragments = new ArrayList<Fragment>();

		for (int i = 0, size = this.titles.length; i < size; i++) {
			// Each fragment gets its one-based index as a string. For example, three titles give
			// "1", "2" and "3".
			currentPage = new XiuExchangeFragment(String.valueOf(i + 1));
			this.fragments.add(currentPage);
		}

	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		// This always equals the number of titles, because the constructor makes one fragment for
		// each.
		return fragments == null ? 0 : fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}

}
