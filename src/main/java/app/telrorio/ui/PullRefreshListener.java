/*
 * Pages the mall list on pull. Refresh goes back to page 0 and load-more asks for the next page,
 * both through loadData.
 */
package app.telrorio.ui;

class PullRefreshListener implements com.pelletia.jiuwei.myview.PageRefreshListener
{
	final MallListFragment outerFragment;

	PullRefreshListener(MallListFragment fragment)
	{
		outerFragment = fragment;
	}

	@Override
	public void onRefresh()
	{
		outerFragment.pageIndex = 0;
		outerFragment.loadData();
	}

	@Override
	public void onLoadMore()
	{
		outerFragment.pageIndex++;
		outerFragment.loadData();
	}
}
