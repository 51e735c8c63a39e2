/*
 * Turns message 1, as the auto-scroll task posts it, into moving the banner pager to the
 * fragment's bannerCount; other message codes do nothing.
 */
package app.telrorio.ui;

import android.os.Handler;
import android.os.Message;

class PagerSwitchHandler extends Handler
{
	final TelrorioListFragment fragment;

	PagerSwitchHandler(TelrorioListFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public void dispatchMessage(Message msg)
	{
		super.dispatchMessage(msg);
		switch (msg.what)
		{
		case 1:
			fragment.bannerPager.setCurrentItem(fragment.bannerCount);
			break;
		}
	}

}
