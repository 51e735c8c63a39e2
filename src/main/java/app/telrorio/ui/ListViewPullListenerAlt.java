/*
 * Gives a list view the same effect on the fragment as the other list listener. Refresh restarts
 * at page 0 as a first-page load, load-more moves to the next page, and each is followed by
 * loadEmcees.
 */
package app.telrorio.ui;

import android.widget.ListView;

import com.pelletia.core.widget.PullListener;
import com.pelletia.core.widget.PullView;

class ListViewPullListenerAlt implements PullListener<ListView>
{
	final TelrorioListFragment fragment;

    ListViewPullListenerAlt(TelrorioListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullView<ListView> ptrView)
    {
        fragment.page = 0;
        fragment.firstPage = true;
        // 获取列表
        fragment.loadEmcees();
    }

	@Override
	public void onLoadMore(PullView<ListView> ptrView)
	{
		// 获取下一页数据
		fragment.page++;
		fragment.firstPage = false;
		fragment.loadEmcees();
	}
}
