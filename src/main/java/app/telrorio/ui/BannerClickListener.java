/*
 * Opens the banner now shown in a web view screen, passing its title and link URL, but only for a
 * logged-in user; anyone else gets a not-logged-in toast.
 */
package app.telrorio.ui;

import android.content.Intent;

import app.common.LoginChecker;
import app.common.ToastUtil;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.BannerData;
import com.pelletia.jiuwei.myview.BannerClickCallback;
import com.pelletia.jiuwei.ui.activity.WebViewJSActivity;

class BannerClickListener implements BannerClickCallback
{
	final  TelrorioListFragment fragment;

	BannerClickListener(TelrorioListFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onBannerClick()
	{
		boolean isLogined = LoginChecker.isLoggedIn();
		if (isLogined)
		{
			// Before banners have loaded nothing happens. The banner opened is the one at the
			// shared bannerCount index, which the page listener and the auto-scroll task keep
			// current.
			if (fragment.banners != null)
			{
				String url = ((BannerData) fragment.banners.get(fragment.bannerCount)).getLinkurl();
				String title = ((BannerData) fragment.banners.get(fragment.bannerCount)).getTitle();
				Intent intent = new Intent(fragment.getHostActivity(), WebViewJSActivity.class);
				intent.putExtra("title", title);
				intent.putExtra("url", url);
				fragment.startActivity(intent);
			}
		}
		else
		{
			ToastUtil.show(fragment.getContext().getString(R.string.you_have_not_login));
		}
	}
}
