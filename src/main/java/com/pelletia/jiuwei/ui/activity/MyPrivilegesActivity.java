/*
 * Shows a member's privileges and VIP entries in two lists on one screen. onCreate reads the owner
 * id from the intent, builds both adapters over empty lists, then sends one request.
 * LoadPrivilegesCallback passes the parsed result to showResult, which refills the shared lists in
 * place and notifies the adapters. The loading and empty overlays are switched on before the
 * request and settled when the result arrives.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.UserPrefs;
import com.pelletia.jiuwei.bean.MyVips;
import com.pelletia.jiuwei.bean.PrivilegeInfoBean;
import com.pelletia.jiuwei.bean.PrivilegeInfoBeanResult;
import com.pelletia.jiuwei.myview.XListView;

import app.adapter.PrivilegeAdapter;
import app.adapter.VipListAdapter;
import app.api.ApiRequests;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员特权页面
 */
public class MyPrivilegesActivity extends BaseActivity {

	private ImageView backButton;
	private TextView titleView;
	/**
	 * Backing list owned by privilegeAdapter; showResult clears and refills this same instance
	 * instead of replacing it, so the adapter keeps seeing the data.
	 */
	private List<PrivilegeInfoBean> privilegeList;
	private PrivilegeAdapter privilegeAdapter;
	private XListView privilegeListView;
	private RelativeLayout emptyLayout, loadingLayout;
	private TextView emptyText;
	/**
	 * Backing list for vipAdapter, refilled in place by showResult just like privilegeList.
	 */
	private List<MyVips> vipList;
	private VipListAdapter vipAdapter;
	private ListView vipListView;
	/**
	 * First argument of every privileges request; nothing in this class changes it, so each load
	 * sends "0".
	 */
	private String pageFrom = "0";
	/**
	 * Overwritten by readIntent before the first load, so the "1" default lasts only until then;
	 * if the intent has no "ownerid" extra it becomes null.
	 */
	private String ownerId = "1";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainlist_activity);
		// readIntent must run before loadPrivileges so ownerId holds the intent value, and
		// initViews must run before it because loadPrivileges touches the overlay views.
		readIntent();
		initViews();
		loadPrivileges(pageFrom, ownerId);
		bindListeners();
	}



	private void loadPrivileges(String pageFrom, String ownerId) {
		loadingLayout.setVisibility(View.VISIBLE);
		emptyLayout.setVisibility(View.GONE);
		// The current user id is read from UserPrefs at call time; the callback hands the
		// PrivilegeInfoBeanResult back to showResult.
		ApiRequests.getPrivileges(pageFrom,ownerId,UserPrefs.userId.get()).execute(
				new LoadPrivilegesCallback(this,
						PrivilegeInfoBeanResult.class));
	}


	protected void showResult(PrivilegeInfoBeanResult result) {
		// The empty overlay is shown with the server-error text up front; only a 200 status with
		// at least one privilege hides it. A 200 with no privileges, or any other status, leaves
		// that text showing.
		emptyText.setText(getResources().getString(R.string.server_error));
		emptyLayout.setVisibility(View.VISIBLE);
		if (200 == result.getStatus()) {
			List<PrivilegeInfoBean> originalList = result.getPrivileges();
			List<MyVips> myvipList=result.getMyvips();
			if (originalList == null || originalList.size() == 0) {
				// Null or empty privileges become an empty list so the clear and addAll below
				// still run and old rows are removed.
				originalList = new ArrayList<PrivilegeInfoBean>();
				emptyLayout.setVisibility(View.VISIBLE);
			} else {
				emptyLayout.setVisibility(View.GONE);
			}
			if (myvipList == null || myvipList.size() == 0) {
				myvipList = new ArrayList<MyVips>();
			}
			// VIP rows are refreshed on every 200, even when the privileges list is empty.
			vipList.clear();
			vipList.addAll(myvipList);
			vipAdapter.notifyDataSetChanged();
			this.privilegeList.clear();
			this.privilegeList.addAll(originalList);
			privilegeAdapter.notifyDataSetChanged();
		} else {
			showToast(result.getMessage() != null ? result.getMessage() : getString(R.string.server_error));
		}
		// The loading overlay is hidden on both the success and the error path.
		loadingLayout.setVisibility(View.GONE);

	}

	private void readIntent() {
		Intent intent = getIntent();
		ownerId=intent.getStringExtra("ownerid");	
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.mine_fans_back_btn);
		titleView = (TextView) findViewById(R.id.title_text);
		privilegeListView = (XListView) findViewById(R.id.list_view);
		emptyLayout = (RelativeLayout) findViewById(R.id.relLayout_emptycontent);
		emptyText = (TextView) findViewById(R.id.empty_text);
		loadingLayout = (RelativeLayout) findViewById(R.id.relLayout_loading);
		vipListView=(ListView)findViewById(R.id.vip_list);
		titleView.setText(getString(R.string.member_privileges));
		emptyLayout.setVisibility(View.GONE);
		loadingLayout.setVisibility(View.VISIBLE);

		// One column, with pull-to-refresh and load-more both off, so the list only ever shows the
		// single load started in onCreate.
		privilegeListView.setColumnNumberV(1);
		privilegeListView.initView();
		privilegeListView.setPullRefreshEnable(false);
		privilegeListView.setPullLoadEnable(false);
		
		vipList = new ArrayList<MyVips>();
		vipAdapter= new VipListAdapter(this, vipList);
		vipListView.setAdapter(vipAdapter);

		privilegeList = new ArrayList<PrivilegeInfoBean>();
		privilegeAdapter = new PrivilegeAdapter(this, privilegeList);
		privilegeListView.setAdapter(privilegeAdapter);

	}

	private void bindListeners() {
		backButton.setOnClickListener(new MyPrivilegesCloseListener(this));
	}

}
