/*
 * Paged list of the user's messages. loadNotices requests page pageIndex, and LoadNoticesCallback
 * hands the reply to showNotices. showNotices appends rows, or replaces them while refreshing, and
 * turns load-more on unless the server marks the last page. The list and adapter are static so
 * NoticesDetailActivity can call removeNotice to drop a deleted message from this screen's list.
 * Refresh and load-more gestures go to NoticesRefreshListener.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.MyApplication;
import com.pelletia.jiuwei.bean.NoticeBean;
import com.pelletia.jiuwei.bean.NoticeBeanResult;
import com.pelletia.jiuwei.myview.XListView;

import app.adapter.NoticeAdapter;
import app.api.ApiRequests;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表
 */
public class NoticesActivity extends BaseActivity {

	protected final static String TAG = NoticesActivity.class.getSimpleName();
	/**
	 * Static so removeNotice can reach it without an instance; initViews assigns a fresh list each
	 * time the screen is created, so removeNotice works only after this screen has been created.
	 */
	private static List<NoticeBean> notices;
	private ImageView backButton;
	private TextView titleView;
	private ImageView rightButton;
	private static NoticeAdapter noticeAdapter;
	XListView listView;
	/**
	 * When true, the next showNotices clears the list before adding, replacing the rows instead of
	 * appending them.
	 */
	boolean refreshing;
	RelativeLayout loadingLayout;
	private RelativeLayout emptyLayout;
	private TextView emptyText;
	int lastPage = 1;
	/**
	 * Page number sent by loadNotices; starts at 0.
	 */
	int pageIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainlist_activity);
		initViews();
		loadNotices();
		bindListeners();

	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.mine_fans_back_btn);
		titleView = (TextView) findViewById(R.id.title_text);
		rightButton = (ImageView) findViewById(R.id.right_button_view);
		listView = (XListView) findViewById(R.id.list_view);
		emptyLayout = (RelativeLayout) findViewById(R.id.relLayout_emptycontent);
		emptyText = (TextView) findViewById(R.id.empty_text);
		loadingLayout = (RelativeLayout) findViewById(R.id.relLayout_loading);
		emptyLayout.setVisibility(View.GONE);
		loadingLayout.setVisibility(View.VISIBLE);
		titleView.setText(getString(R.string.notices));
		listView.setColumnNumberV(1);
		listView.initView();
		// Load-more stays off until a reply says more pages exist.
		listView.setPullLoadEnable(false);

		notices = new ArrayList<NoticeBean>();
		noticeAdapter = new NoticeAdapter(this, notices);
		listView.setAdapter(noticeAdapter);

		// Both overlays start hidden; loadNotices shows the loading overlay again right after
		// initViews.
		loadingLayout.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.GONE);

	}

	final void loadNotices() {
		loadingLayout.setVisibility(View.VISIBLE);
		ApiRequests.getMyMessages(pageIndex).execute(
				new LoadNoticesCallback(this, NoticeBeanResult.class));

	}

	protected void showNotices(NoticeBeanResult result) {
		// Both stop calls run first, so the refresh and load-more indicators end whatever status
		// comes back.
		listView.stopRefresh();
		listView.stopLoadMore();
		if (200 == result.getStatus()) {
			List<NoticeBean> originalList = result.getDatalist();
			if (originalList == null || originalList.size() == 0) {
				originalList = new ArrayList<NoticeBean>();
				emptyText.setText(getResources()
						.getString(R.string.no_notices));
				emptyLayout.setVisibility(View.VISIBLE);
			} else {
				emptyLayout.setVisibility(View.GONE);
			}
			// lastPage receives is_end: 1 (the last page) turns load-more off, anything else on.
			lastPage = result.getIsEnd();
			if (1 == lastPage) {
				listView.setPullLoadEnable(false);
			} else {
				listView.setPullLoadEnable(true);
			}
			// With refreshing false the new page is appended to the rows already loaded.
			if (refreshing) {
				notices.clear();
			}
			notices.addAll(originalList);
			noticeAdapter.notifyDataSetChanged();
		} else if (400001 == result.getStatus()) {
			Intent intent = new Intent(getApplicationContext(),
					WelcomeLoginActivity.class);
			startActivity(intent);
			MyApplication.getInstance().finishAllActivities();
		} else {
			showToast(result.getMessage() != null ? result.getMessage() : getString(R.string.server_error));
		}
	}

	private void bindListeners() {
		backButton.setOnClickListener(new NoticesCloseListener(this));
		listView.setXListViewListener(new NoticesRefreshListener(this));

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public static void removeNotice(String messageTempId) {
		for (int i = 0; i < notices.size(); i++) {
			if (notices.get(i).getMessageid().equals(messageTempId)) {
				notices.remove(i);
				// Stepping i back after a removal keeps the element that shifted into slot i from
				// being skipped: with ids [a, b, b] and b removed, i=1 removes, stays at 1 and
				// removes again, leaving [a].
				i--;
			}
			
		}
		noticeAdapter.notifyDataSetChanged();
	
	}

}
