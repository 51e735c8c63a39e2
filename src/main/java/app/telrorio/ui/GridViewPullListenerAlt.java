/*
 * Applies the same grid paging to the fragment as the other grid listener. Pull to refresh sets
 * page 0 with firstPage true, load-more bumps page with firstPage false, and both then call
 * loadEmcees.
 */
package app.telrorio.ui;

import android.widget.GridView;

import com.pelletia.core.widget.PullListener;
import com.pelletia.core.widget.PullView;

class GridViewPullListenerAlt implements PullListener<GridView>
{
    final TelrorioListFragment fragment;

    GridViewPullListenerAlt(TelrorioListFragment fragment)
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
