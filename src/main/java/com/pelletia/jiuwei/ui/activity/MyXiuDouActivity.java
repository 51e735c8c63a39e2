/*
 * Screen showing the user's bean value and exchanged money above two tabbed pages. onCreate builds
 * the tab pager, then requests user info; LoadXiuDouCallback passes the reply to showBalance,
 * which stores both values through UserManager and displays them. showExchanged updates the same
 * two views and UserManager from an exchange result. Leaving the screen always reports RESULT_OK
 * to the caller.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.MyApplication;
import com.pelletia.jiuwei.bean.MyXiuDouBeanResult;
import com.pelletia.jiuwei.bean.XiuHaveExchangedBean;
import com.pelletia.jiuwei.myview.PagerSlidingTabStrip;

import app.adapter.TabFragmentPagerAdapter;
import app.api.ApiRequests;
import app.data.UserManager;

/**
 * 秀豆充值页面
 * 
 */
public class MyXiuDouActivity extends BaseActivity {
	public static final int REQUEST_CODE_EXCHANGE = 3000;
	private TabFragmentPagerAdapter pagerAdapter;
	private PagerSlidingTabStrip tabStrip;
	private ViewPager viewPager;
	private TextView xiuDouCountView;
	private ImageView backButton;
	private TextView valueView;
	private TextView exchangedView;

	/**
	 * One title resource per tab; the pager adapter receives this array, so its two entries give
	 * two pages.
	 */
	private final int[] tabTitleIds = {
			R.string.recharge_screen_top_left_tab_title,
			R.string.recharge_screen_top_right_tab_title };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tabs_activity);
		initViews();
		loadBalance();
		bindListeners();
	}



	private void loadBalance() {
		ApiRequests.getUserInfo()
				.execute(new LoadXiuDouCallback(this));
	}

	protected void showBalance(MyXiuDouBeanResult result) {
		if (200 == result.getCode()) {
			// updateXiuBeanAndBalance takes the money value first and the bean value second. Bean goes to
			// valueView and money to exchangedView.
			UserManager.getInstance().updateXiuBeanAndBalance(result.getData().getShowMoney(),result.getData().getShowBean());
			valueView.setText(result.getData().getShowBean());
			exchangedView.setText(result.getData().getShowMoney());
		} else if (100 == result.getCode()) {
			startActivity(new Intent(this, WelcomeLoginActivity.class));
			MyApplication.getInstance().finishAllActivities();
		} else {
			showToast(result.getMsg() != null ? result.getMsg() : getString(R.string.server_error));
		}

	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.mine_offlist_back_btn);
		xiuDouCountView = (TextView) findViewById(R.id.textView_myQB_value);
		valueView=(TextView)findViewById(R.id.my_xiudou_value);
		exchangedView=(TextView)findViewById(R.id.my_xiudou_exchanged);
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		viewPager = (ViewPager) findViewById(R.id.pagers);

		viewPager.setCurrentItem(0);
		// Converts 4 dp to pixels for the current screen density, truncated by the int cast: at
		// density 2.0 this gives 8 px, at 1.5 it gives 6 px.
		int pageMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
						.getDisplayMetrics());
		viewPager.setPageMargin(pageMargin);
		pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), this,
				tabTitleIds);
		viewPager.setAdapter(pagerAdapter);
		tabStrip.setShouldExpand(true);
		// The tab strip is attached only after the pager has its adapter, and starts on page 0.
		tabStrip.setViewPager(viewPager, 0);
	}

	private void bindListeners() {
		xiuDouCountView.setOnClickListener(new MyXiuDouChargeListener(this));
		backButton.setOnClickListener(new MyXiuDouCloseListener(this));

	}

	public void showExchanged(XiuHaveExchangedBean exchanged) {
		UserManager.getInstance().updateXiuBeanAndBalance(exchanged.getShowMoney(),exchanged.getShowBean());
		// Appending an empty string makes setText receive a String whatever type the getter
		// returns.
		exchangedView.setText(exchanged.getShowMoney() + "");
		valueView.setText(exchanged.getShowBean()+"");
		
	}



	@Override
	public void finish() {
		// RESULT_OK is set before every finish, whether it comes from the back button or
		// elsewhere, so a caller that used startActivityForResult always gets OK.
		setResult(RESULT_OK, null);
		super.finish();
	}

}
