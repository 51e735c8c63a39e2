/*
 * Shows the emcees the user follows as a paged list and lets each row toggle follow. loadFavorites
 * fetches page pageIndex and handleFavorites merges the reply into emcees, the list shared with
 * FocusedTelrorioAdapter. The adapter reports a tap through onFollowChanged, which stores the
 * target row and sends the toggle; handleToggle then updates that row's icon, the friend count in
 * UserManager and TelrorioTagManager.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.FocusedTelrorioAdapter;
import app.adapter.OnFollowChangedListener;
import app.api.ApiRequests;
import app.data.TelrorioTagManager;
import app.data.UserManager;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.MyApplication;
import com.pelletia.jiuwei.bean.FocusedTelrorioBean;
import com.pelletia.jiuwei.bean.FocusedTelrorioBeanResult;
import com.pelletia.jiuwei.myview.XListView;

import app.common.ScreenUtils;
import app.common.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注列表
 * 
 * 
 */
public class MyFavoriteActivity extends BaseActivity implements OnFollowChangedListener {

	private ImageView backButton;
	// ListView
	XListView favoriteList;
	// ListView换成了空数据显示出的View
	private RelativeLayout emptyLayout;
	// 加载中
	RelativeLayout loadingLayout;
	// 是否刷新
	boolean isRefresh;
	// 默认是第一页
	int lastPage = 1;
	int pageIndex = 0;
	// 数据展示
	private List<FocusedTelrorioBean> emcees;
	// 适配器的加载
	private FocusedTelrorioAdapter favoriteAdapter;

	/**
	 * telrorioId, followIcon and followed describe the row last tapped. A second tap before the reply
	 * overwrites them, and handleToggle then uses the newer values.
	 */
	public String telrorioId;

	private ImageView followIcon;

	private TextView emptyText;
	// 默认为TRUE
	private Boolean followed = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myfavorite_layout);
		// 初始化控件
		initViews();
		// 取到数据
		loadFavorites();
		// 初始化监听器
		setListener();
	}

	// 使用接口获取我的关注列表,并且结果封装到了FocusedTelrorioBeanResult中,有可能出现的返回码为400001,说明Session过期,重新进行登录操作
	final void loadFavorites() {
		loadingLayout.setVisibility(View.VISIBLE);
		ApiRequests.getFriendEmcees(pageIndex).execute(new LoadFavoritesCallback(this, FocusedTelrorioBeanResult.class));
	}

	protected void handleFavorites(FocusedTelrorioBeanResult result) {
		// The empty layout starts visible with the generic error text; only a 200 reply with rows
		// hides it, and an empty 200 reply switches the text to the no-follows message.
		emptyText.setText(getResources().getString(R.string.system_3));
		emptyLayout.setVisibility(View.VISIBLE);
		if (result.getStatus() == 200) {
			lastPage = result.getIsEnd();
			if (lastPage == 1) {
				favoriteList.setPullLoadEnable(false);
			} else {
				favoriteList.setPullLoadEnable(true);
			}

			List<FocusedTelrorioBean> moreEmcees = result.getDatalist();
			if (moreEmcees == null || moreEmcees.size() == 0) {
				moreEmcees = new ArrayList<FocusedTelrorioBean>();
				emptyText.setText(getResources().getString(R.string.my_focus));
				emptyLayout.setVisibility(View.VISIBLE);
			} else {
				emptyLayout.setVisibility(View.GONE);
			}

			// A refresh replaces the list; otherwise the page is appended.
			if (isRefresh) {
				emcees.clear();
			}
			emcees.addAll(moreEmcees);
			favoriteAdapter.notifyDataSetChanged();
		} else if (result.getStatus() == 400001) {
			Intent intent = new Intent(getApplicationContext(), WelcomeLoginActivity.class);
			startActivity(intent);
			MyApplication.getInstance().finishAllActivities();
		} else {
			showToast(result.getMessage() != null ? result.getMessage() : getString(R.string.system_3));
		}
		loadingLayout.setVisibility(View.GONE);
		// The indicator stopped matches isRefresh, whether the call succeeded or not.
		if (isRefresh) {
			favoriteList.stopRefresh();
		} else {
			favoriteList.stopLoadMore();
		}
	}

	// 初始化View
	private void initViews() {
		// 返回按钮
		backButton = (ImageView) findViewById(R.id.title_left_bt);

		favoriteList = (XListView) findViewById(R.id.refresh_list);
		// 空数据层list
		emptyLayout = (RelativeLayout) findViewById(R.id.empty);
		// 对应的文字
		emptyText = (TextView) findViewById(R.id.empty_tv);
		// loading
		loadingLayout = (RelativeLayout) findViewById(R.id.loading);
		// 数据为空隐藏而已
		emptyLayout.setVisibility(View.GONE);
		// 正在加载中..
		loadingLayout.setVisibility(View.VISIBLE);
		// 设置列数
		favoriteList.setColumnNumberV(1);
		favoriteList.initView();
		// 禁用上拉加载
		favoriteList.setPullLoadEnable(false);

		// Row images are sized from screen width at 114/360 by 85/360; a 720-pixel-wide screen
		// gives 228 by 170.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((ScreenUtils.getScreenWidth() * 114) / 360, (ScreenUtils.getScreenWidth() * 85) / 360);
		// 存的是FocusedTelrorioBean
		emcees = new ArrayList<FocusedTelrorioBean>();
		// 适配器 (用来提供数据展示)
		favoriteAdapter = new FocusedTelrorioAdapter(this, emcees, layoutParams, this);

		favoriteList.setAdapter(favoriteAdapter);
	}

	// 设置监听器
	private void setListener() {
		// 返回按钮
		backButton.setOnClickListener(new MyFavoriteCloseListener(this));
		
		favoriteList.setXListViewListener(new FavoritesRefreshListener(this));

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onFollowChanged(View view, String telrorioId, boolean followed) {
		this.telrorioId = telrorioId;
		// The icon is looked up inside the tapped row view so handleToggle can change that row's
		// image directly.
		this.followIcon = (ImageView) view.findViewById(R.id.iv_isfriend_item);
		this.followed = followed;
		toggleFollow();
	}

	// 关注或取消关注
	protected void toggleFollow() {
		// followed is sent as the adapter gave it; handleToggle reads the same field to tell which
		// way the change went.
		ApiRequests.addOrDelFriend(telrorioId, this.followed).execute(new FavoriteToggleCallback(this, FocusedTelrorioBeanResult.class));
	}

	protected void handleToggle(FocusedTelrorioBeanResult result) {
		if (result.getStatus() == 200) {
			// On success, false means unfollowed: UserManager.addFriendCount gets -1 and the tag is
			// removed. True passes +1 and adds the tag.
			if (!this.followed) {
				this.followed = false;
				followIcon.setImageResource(R.drawable.add_attention);
				UserManager.getInstance().addFriendCount(-1);
				TelrorioTagManager.getInstance().removeTag(telrorioId);
			} else {
				this.followed = true;
				followIcon.setImageResource(R.drawable.le_tag);
				UserManager.getInstance().addFriendCount(1);
				TelrorioTagManager.getInstance().addTag(telrorioId);
			}
		} else if (result.getStatus() == 400001) {
			Intent intent = new Intent(getApplicationContext(), WelcomeLoginActivity.class);
			startActivity(intent);
			MyApplication.getInstance().finishAllActivities();
		} else {
			// Other statuses show the server message through ToastUtil, with no fallback text.
			ToastUtil.show(result.getMessage());
		}
	}
}
