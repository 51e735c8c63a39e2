/*
 * Pages a grid on pull. Refresh sets page 0 and marks a first-page load, while load-more advances
 * one page and clears the mark. Each then reloads emcees.
 */
package app.telrorio.ui;

import android.widget.GridView;

import com.pelletia.core.widget.PullListener;
import com.pelletia.core.widget.PullView;

class GridViewPullListener implements PullListener<GridView>
{
	final TelrorioListFragment fragment;

	GridViewPullListener(TelrorioListFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullView<GridView> ptrView)
	{
		fragment.page = 0;
		fragment.firstPage = true;
		// 获取列表
		fragment.loadEmcees();
	}

	@Override
	public void onLoadMore(PullView<GridView> ptrView)
	{
		fragment.page++;
		fragment.firstPage = false;
		fragment.loadEmcees();
	}
}
