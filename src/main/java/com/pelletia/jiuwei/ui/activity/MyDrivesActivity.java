/*
 * Lists the user's authorised cars page by page and lets one be marked as in use. loadDrivers
 * fetches page pageIndex, and handleDrivers merges it into drivers, the list shared with
 * MyDrivesAdapter, recording the row count in UserManager when the last page arrives. selectDriver
 * turns a pair of row indexes into a mode and two equipment ids, submitSelection sends them, and
 * handleSelection applies the change to the rows and UserManager and shows a tip dialog. paused,
 * set by onResume and onStop, keeps dialogs from appearing while the screen is stopped.
 */
package com.pelletia.jiuwei.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.MyDrivesAdapter;
import app.api.ApiRequests;
import app.data.UserManager;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.MyApplication;
import com.pelletia.jiuwei.bean.MyDriversBeanResult;
import com.pelletia.jiuwei.bean.MyDriversInfoBean;
import com.pelletia.jiuwei.myview.XListView;

import java.util.ArrayList;
import java.util.List;

/*
 * 授权列表（设置选中状态）
 */
public class MyDrivesActivity extends BaseActivity {

	private ImageView backButton;
	// 授权车的编号
	private String selectedId;
	// 另外一辆车的编号
	private String previousId;
	// 默认选中的位置
	private int selectedIndex = -1;

	/**
	 * targetIndex, like selectedIndex and selectionMode, is set by the latest selectDriver call
	 * and read by handleSelection, so a second selection before the reply changes which rows get
	 * updated.
	 */
	private int targetIndex = 0;
	// 选择的模式
	private int selectionMode = -2;
	// Loading
	RelativeLayout loadingLayout;
	// 标题
	private TextView titleView;

	private XListView driverList;
	// emptyLayout
	private RelativeLayout emptyLayout;

	private TextView emptyText;

	MyDriversBeanResult lastResult;
	// 界面是否已停止
	private Boolean paused = false;
	// 车的列表
	private List<MyDriversInfoBean> drivers;
	// 适配器
	private MyDrivesAdapter driverAdapter;

	int pageIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_layout);
		// findById
		initViews();
		pageIndex = 0;
		loadDrivers();
		setListener();
	}

	// 加载车的属性
	final void loadDrivers() {
		loadingLayout.setVisibility(View.VISIBLE);
		ApiRequests.getMyEquipments(pageIndex).execute(new LoadDriversCallback(this, MyDriversBeanResult.class));
	}

	protected void handleDrivers(MyDriversBeanResult result) {
		driverList.stopRefresh();
		driverList.stopLoadMore();

		// 最后一页时不再加载更多
		driverList.setPullLoadEnable(result.getIsEnd() == 1 ? false : true);

		// The empty layout is shown with the generic text first; only a 200 reply with rows hides
		// it, so errors leave it visible.
		emptyLayout.setVisibility(View.VISIBLE);
		emptyText.setText(getString(R.string.system_3));

		if (result.getStatus() == 200) {
			List<MyDriversInfoBean> moreDrivers = result.getDatalist();
			if (moreDrivers == null || moreDrivers.size() == 0) {
				moreDrivers = new ArrayList<MyDriversInfoBean>();
				emptyLayout.setVisibility(View.VISIBLE);
				emptyText.setText(getString(R.string.system_9));
			} else {
				emptyLayout.setVisibility(View.GONE);
			}
			// Page 0 replaces the list; later pages are appended.
			if (pageIndex == 0) {
				drivers.clear();
			}
			drivers.addAll(moreDrivers);
			// Only when the response reports lastPage 1 is the number of loaded rows passed to
			// UserManager.setEquipnumber as text.
			if (result.getIsEnd() == 1) {
				UserManager.getInstance().setEquipnumber(drivers.size() + "");
			}
			driverAdapter.notifyDataSetChanged();
		} else if (result.getStatus() == 400001) {
			Intent intent = new Intent(getApplicationContext(), WelcomeLoginActivity.class);
			startActivity(intent);
			MyApplication.getInstance().finishAllActivities();
		} else {
			showToast(result.getMessage() != null ? result.getMessage() : getString(R.string.system_3));
		}
		loadingLayout.setVisibility(View.GONE);
	}

	// 初始化View
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.title_left_bt);
		// 设置标题
		titleView = (TextView) findViewById(R.id.title_text_bt);

		driverList = (XListView) findViewById(R.id.refresh_list);

		emptyLayout = (RelativeLayout) findViewById(R.id.empty);
		// 无数据显示的提示性的内容（0，null）
		emptyText = (TextView) findViewById(R.id.empty_tv);
		// loading状态
		loadingLayout = (RelativeLayout) findViewById(R.id.loading);
		// 授权列表
		titleView.setText(getString(R.string.my_drivers_activity_title));

		driverList.setColumnNumberV(1);
		driverList.initView();
		drivers = new ArrayList<MyDriversInfoBean>();
		driverAdapter = new MyDrivesAdapter(this, drivers);
		// 数据来源信息
		driverList.setAdapter(driverAdapter);

		driverList.setXListViewListener(new DriversRefreshListener(this));
	}

	// 设置监听
	private void setListener() {
		backButton.setOnClickListener(new MyDrivesCloseListener(this));
	}

	/**
	 * Code 1 and 2 pick fixed messages, 0 shows lastResult's message when it has one, and anything
	 * else shows the default car text. Nothing is shown while paused is true.
	 */
	private void showHintDialog(int syd) {
		if (!paused) {
			final Dialog mDialog = new Dialog(this, R.style.my_tip_dialog);
			mDialog.show();
			mDialog.getWindow().setContentView(R.layout.activity_custom_tip_layout);

			TextView mContentView = (TextView) mDialog.getWindow().findViewById(R.id.content_title);
			TextView mOk = (TextView) mDialog.getWindow().findViewById(R.id.buy_ok_tv);

			switch (syd) {
			case 2:
				mContentView.setText("\n" + getResources().getString(R.string.my_cars_12));
				break;
			case 0:
				mContentView.setText(lastResult.getMessage() != null ? lastResult.getMessage() : "\n" + getResources().getString(R.string.my_cars));
				break;
			case 1:
				mContentView.setText("\n" + getResources().getString(R.string.my_cars_10));
				break;
			default:
				mContentView.setText("\n" + getResources().getString(R.string.my_cars));
			}
			mOk.setOnClickListener(new MyDrivesDismissListener(this, mDialog));
		}

	}

	/**
	 * fromIndex is the currently selected row or -1, toIndex the tapped row. With no selection the
	 * mode is -1 and the tapped car is sent with "0" as the previous id. Tapping the selected row
	 * gives mode 0 and sends "0" as the new id to clear it. Otherwise mode 1 sends both ids, e.g.
	 * from 2 to 5 sends row 5's id and row 2's id. Both indexes must be valid positions in
	 * drivers.
	 */
	public void selectDriver(int fromIndex, int toIndex) {
		// 根据索引设置车的id
		this.selectedIndex = fromIndex;
		this.targetIndex = toIndex;
		// 之前没有选中的车
		if (this.selectedIndex == -1) {
			this.selectionMode = -1;
			this.selectedId = drivers.get(this.targetIndex).getEquipid();
			this.previousId = "0";
		} else if (this.selectedIndex == this.targetIndex) {
			this.selectionMode = 0;
			this.selectedId = "0";// 取消已选的车
			this.previousId = drivers.get(this.selectedIndex).getEquipid();
		} else {
			this.selectionMode = 1;
			this.selectedId = drivers.get(this.targetIndex).getEquipid();
			this.previousId = drivers.get(this.selectedIndex).getEquipid();
		}

		submitSelection();
	}

	private void submitSelection() {
		loadingLayout.setVisibility(View.VISIBLE);
		ApiRequests.modifyUseEquipment(selectedId, previousId).execute(new SelectDriverCallback(this, MyDriversBeanResult.class));
	}

	protected void handleSelection(MyDriversBeanResult result) {
		// Status 14 is handled exactly like 200.
		if (result.getStatus() == 200 || result.getStatus() == 14) {
			switch (selectionMode) {
			case -1:
				UserManager.getInstance().setDriverInfo(drivers.get(this.targetIndex));
				drivers.get(targetIndex).setIsused("1");
				showHintDialog(1);
				break;
			case 0:
				// In mode 0 targetIndex equals selectedIndex, so the row being cleared is marked
				// unused and the adapter's highlight is reset to -1.
				UserManager.getInstance().setDriverInfo((MyDriversInfoBean) null);

				driverAdapter.setSelectedPosition(-1);
				drivers.get(targetIndex).setIsused("0");
				showHintDialog(2);
				break;
			case 1:
				UserManager.getInstance().setDriverInfo(drivers.get(this.targetIndex));
				drivers.get(targetIndex).setIsused("1");
				drivers.get(selectedIndex).setIsused("0");
				showHintDialog(1);
				break;
			// Reached only while selectionMode still holds its initial -2, meaning no selectDriver
			// call has set it.
			default:
				showHintDialog(0);
				break;
			}
			driverAdapter.notifyDataSetChanged();
		} else if (result.getStatus() == 400001) {
			Intent intent = new Intent(getApplicationContext(), WelcomeLoginActivity.class);
			startActivity(intent);
			MyApplication.getInstance().finishAllActivities();
		} else {
			showToast(result.getMessage() != null ? result.getMessage() : getString(R.string.system_3));
		}
		loadingLayout.setVisibility(View.GONE);
	}

	@Override
	public void onResume() {
		super.onResume();
		paused = false;
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Set after stop so showHintDialog skips dialogs for replies that arrive while the screen
		// is not visible; onResume clears it, and the list still updates.
		paused = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
