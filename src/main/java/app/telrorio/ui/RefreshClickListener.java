/*
 * Retries the mall list request for the current page when the error layout is tapped.
 */
package app.telrorio.ui;

import android.view.View;

class RefreshClickListener implements View.OnClickListener
{
	final MallListFragment fragment;

	RefreshClickListener(MallListFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		fragment.loadData();
	}
}
