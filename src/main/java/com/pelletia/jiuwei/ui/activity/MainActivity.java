/*
 * Hosts the app's four main screens as activities inside a TabHost driven by a
 * LocalActivityManager, with a bottom radio group and a center button over it. onCreate starts
 * MainService, preloads the dirty-word list and tags, builds the tabs, and then binds the center
 * button, which initViews must create first. Each lifecycle step from resume to destroy is
 * forwarded to the manager, so the embedded tab screens follow this one. The radio group and tab
 * host are published through MyApplication so that tab screens such as MallNewActivity can switch
 * tabs.
 */
package com.pelletia.jiuwei.ui.activity;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TabHost;

import app.api.ApiRequests;
import app.data.DirtyWordManager;
import app.data.TelrorioTagManager;
import app.data.UserManager;
import app.common.ScreenUtils;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.MyApplication;
import com.pelletia.jiuwei.bean.DirtyWordList;
import com.pelletia.jiuwei.bean.NoticeBeanResult;
import com.pelletia.jiuwei.service.MainService;

@SuppressWarnings("deprecation")
public class MainActivity extends BaseActivity {

	private RadioGroup radioGroup;
	TabHost tabHost;
	private RelativeLayout centerLayout;
	private ImageView centerButton;

	private LocalActivityManager localActivityManager = null;

	private RadioGroup.OnCheckedChangeListener checkedChangeListener = new TabCheckedChangeListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceStatedl) {
		super.onCreate(savedInstanceStatedl);
		setContentView(R.layout.activity_main);
		// start main service
		Intent intent = new Intent(this, MainService.class);
		startService(intent);
		loadData();
		initViews(savedInstanceStatedl);
		bindListeners();
	}
	
	private void loadMessages() {
		if (UserManager.getInstance().getUserInfo() != null) {
			// Skipped when no user is signed in. Otherwise it asks for page 0 of the messages on
			// every resume.
			ApiRequests.getMyMessages(0)
					.execute(new NoticeCallback(this, NoticeBeanResult.class));
		}
	}

	private void bindListeners() {
		centerButton.setOnClickListener(new TelrorioLiveRoomClickListener(this));
	}

	private void initViews(Bundle savedInstanceStatedl) {
		
		

		tabHost = (TabHost) findViewById(R.id.tabhost);
		localActivityManager = new LocalActivityManager(this, true);
		// The manager must receive the saved state and exist before tabHost.setup uses it to
		// launch the tab activities.
		localActivityManager.dispatchCreate(savedInstanceStatedl);
		tabHost.setup(localActivityManager);

		tabHost.addTab(tabHost
				.newTabSpec("live")
				.setIndicator("live")
				.setContent(new Intent(this, LiveActivity.class)));

		tabHost.addTab(tabHost
				.newTabSpec("find")
				.setIndicator("find")
				.setContent(new Intent(this, FindNewActivity.class)));

		tabHost.addTab(tabHost
				.newTabSpec("news")
				.setIndicator("news")
				.setContent(new Intent(this, MallNewActivity.class)));

		tabHost.addTab(tabHost.newTabSpec("me")
				.setIndicator("")
				.setContent(new Intent(this, MeActivity.class)));

		radioGroup = (RadioGroup) findViewById(R.id.radiogroup);

		centerLayout = (RelativeLayout) findViewById(R.id.relative_center);
		centerButton = (ImageView) findViewById(R.id.btn_center);

		radioGroup.setOnCheckedChangeListener(checkedChangeListener);

		//set size
		android.widget.RelativeLayout.LayoutParams basebar = new android.widget.RelativeLayout.LayoutParams(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth()*41/320);
		// The bar is the full screen width and 41/320 of that width high. On a 720 px wide screen
		// that is 720*41/320 = 92 px after integer division.
		radioGroup.setLayoutParams(basebar);
		
		android.widget.RelativeLayout.LayoutParams centers = (android.widget.RelativeLayout.LayoutParams)centerLayout.getLayoutParams();
		// The center button area is a square whose side is 72/320 of the screen width, which is
		// 162 px on a 720 px screen.
		centers.width = ScreenUtils.getScreenWidth()*72/320;
		centers.height = ScreenUtils.getScreenWidth()*72/320;
		centerLayout.setLayoutParams(centers);
		
		
		// MallNewActivity's back key reads these two to return to the live tab.
		MyApplication.setRadioGroup(radioGroup);
		MyApplication.setTabHost(tabHost);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
		localActivityManager.dispatchStop();
	}

	@Override
	public void onResume() {
		super.onResume();
		loadMessages();
		// Forwarding resume to the manager lets the embedded current tab activity resume along
		// with this one.
		localActivityManager.dispatchResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		// isFinishing tells the manager whether the embedded activities are finishing too.
		localActivityManager.dispatchPause(this.isFinishing());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		localActivityManager.dispatchDestroy(isFinishing());
	}

	/** The screen of the current tab, as ActivityGroup.getCurrentActivity gives it. */
	Activity getCurrentActivity() {
		return localActivityManager.getCurrentActivity();
	}

	@Override
	protected int getLayoutId() {
		return android.R.id.tabcontent;
	}

	private void loadData() {
		DirtyWordManager.getInstance().fetch(
				new DirtyWordCallback(this, DirtyWordList.class));
		TelrorioTagManager.getInstance().refreshTags();
	}

}
