/*
 * Shows the balance and a paged list of recharge records. The starting balance comes from the
 * "balance" intent extra; loadRecords asks the server for page pageIndex. handleRecords merges the
 * reply into records, the list the adapter shares, and updates the balance text, the stored
 * balance, the pull-to-load state and the empty view. isRefresh decides whether a reply replaces
 * or extends the list and which XListView indicator is stopped.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.RechargeRecordAdapter;
import app.api.ApiRequests;
import app.common.ScreenUtils;
import app.util.CommonUtils;
import app.util.ParseUtil;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.MyApplication;
import com.pelletia.jiuwei.application.UserPrefs;
import com.pelletia.jiuwei.bean.RechangeRecodBeanResult;
import com.pelletia.jiuwei.bean.RechangeRecodDetailBean;
import com.pelletia.jiuwei.myview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的余额明细
 */
public class MyBalanceHistoryActivity extends BaseActivity {
	private int balance;

	XListView recordList;
	RelativeLayout emptyLayout;
	// 显示loading
	RelativeLayout loadingLayout;
	// 显示余额
	private RelativeLayout headerLayout;
	// 余额
	private TextView balanceView;
	private TextView emptyText;
	private TextView titleView;
	private ImageView backButton;
	private TextView filterView;
	// 数据
	private List<RechangeRecodDetailBean> records;
	private RechargeRecordAdapter historyAdapter;

	boolean isRefresh;
	// 默认是第一页
	int lastPage = 1;
	int pageIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mybalance_history);
		readIntentExtras();
		initViews();
		loadRecords();
		setListener();
	}

	private void readIntentExtras() {
		// The extra is read as a long and cast to int; a missing extra gives 0.
		balance = (int) getIntent().getLongExtra("balance", 0);
	}

	// 初始化View
	private void initViews() {
		// 返回按钮
		backButton = (ImageView) findViewById(R.id.title_left_bt);

		titleView = (TextView) findViewById(R.id.title_text_bt);

		filterView =  (TextView) findViewById(R.id.title_right_bt);
		// 记录列表
		recordList = (XListView) findViewById(R.id.refresh_list);
		// 空的布局
		emptyLayout = (RelativeLayout) findViewById(R.id.empty);
		// 没数据，显示的文字
		emptyText = (TextView) findViewById(R.id.empty_tv);
		// Loading
		loadingLayout = (RelativeLayout) findViewById(R.id.loading);

		titleView.setText(getResources().getString(R.string.none_4));

		headerLayout = (RelativeLayout) findViewById(R.id.balance_border);

		balanceView = (TextView) findViewById(R.id.money_tv);

		balanceView.setText(balance + "");

		RelativeLayout.LayoutParams paramsHeader = (RelativeLayout.LayoutParams) headerLayout.getLayoutParams();
		// 设置高度
		paramsHeader.height = (ScreenUtils.getScreenWidth() * 100) / 360;
		headerLayout.setLayoutParams(paramsHeader);

		emptyLayout.setVisibility(View.GONE);

		loadingLayout.setVisibility(View.VISIBLE);

		recordList.setColumnNumberV(1);
		recordList.initView();
		// Loading more stays off until a reply reports that more pages exist.
		recordList.setPullLoadEnable(false);
		records = new ArrayList<RechangeRecodDetailBean>();
		historyAdapter = new RechargeRecordAdapter(this, records);
		recordList.setAdapter(historyAdapter);
	}

	// 设置监听器
	private void setListener() {
		backButton.setOnClickListener(new MyBalanceHistoryCloseListener(this));

		filterView.setOnClickListener(new MyBalanceChargeListener(this));

		recordList.setXListViewListener(new RecordsRefreshListener(this));
	}

	// 分页查询余额充值记录的方法
	protected void loadRecords() {
		// pageIndex is not changed here; whatever sets it before the call picks the page.
		ApiRequests.getRechargeRecord(pageIndex).execute(new LoadRecordsCallback(this, RechangeRecodBeanResult.class));
	}

	protected void handleRecords(RechangeRecodBeanResult result) {
		if (result.getStatus() == 200) {
			// A non-empty server balance replaces the shown value and is saved to
			// UserPrefs.balance, the same value the personal page reads.
			String fen = result.getDatalist().getBalance();
			if (CommonUtils.isNotEmpty(fen)) {
				balanceView.setText(fen);
				UserPrefs.balance.set(ParseUtil.parseLongSafe(fen));
			}

			lastPage = result.getIsEnd();
			// isEnd 1 marks the last page and turns pull-to-load off; any other value turns it on.
			if (lastPage == 1) {
				recordList.setPullLoadEnable(false);
			} else {
				recordList.setPullLoadEnable(true);
			}

			List<RechangeRecodDetailBean> rechargeBeans = result.getDatalist().getRechargerecord();
			// An empty page shows the empty layout only on refresh or when nothing is listed yet,
			// so an empty extra page keeps the rows already shown.
			if (rechargeBeans == null || rechargeBeans.size() == 0) {
				rechargeBeans = new ArrayList<RechangeRecodDetailBean>();
				if (isRefresh || records.isEmpty()) {
					emptyLayout.setVisibility(View.VISIBLE);
					emptyText.setText(getString(R.string.live_10));
				}
			} else {
				// 已经充值
				emptyLayout.setVisibility(View.GONE);
			}
			if (isRefresh) {
				records.clear();
			}
			records.addAll(rechargeBeans);
			historyAdapter.notifyDataSetChanged();
		} else if (result.getStatus() == 400001) {
			Intent intent = new Intent(getApplicationContext(), WelcomeLoginActivity.class);
			startActivity(intent);
			MyApplication.getInstance().finishAllActivities();
		} else {
			showToast(result.getMessage() != null ? result.getMessage() : getString(R.string.system_3));
			// On an error status the empty layout is shown with whatever text it already holds.
			emptyLayout.setVisibility(View.VISIBLE);
		}
		loadingLayout.setVisibility(View.GONE);
		// Success and failure both stop the indicator matching isRefresh, so the list does not
		// keep spinning.
		if (isRefresh) {
			recordList.stopRefresh();
		} else {
			recordList.stopLoadMore();
		}
	}
}
