/*
 * Search screen that shows local search history, server hot searches and paged server results for
 * a keyword. onCreate binds the views and adapters, refreshHistory reads history from
 * LocalDataStore and sizes the history list, and loadHotSearch asks the server for hot terms;
 * bindListeners then wires the input and list events. loadSearchResult sends keyword, hotKeyword
 * and page. onSearchResultLoaded records the search word in history and merges the page into
 * resultList, clearing it first for a refresh or a new query. The adapters hold the same
 * resultList and hotList objects that the callbacks clear and refill, and those lists are not
 * replaced after initViews.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.HotSearchAdapter;
import app.adapter.HotTopAdapter;
import app.adapter.OnHistoryClickListener;
import app.adapter.SearchHistoryAdapter;
import app.api.ApiRequests;
import app.data.UserManager;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.UserPrefs;
import com.pelletia.jiuwei.bean.HotSearchBean;
import com.pelletia.jiuwei.bean.HotSearchResult;
import com.pelletia.jiuwei.bean.SearchHistory;
import com.pelletia.jiuwei.db.LocalDataStore;
import com.pelletia.jiuwei.myview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面
 * 
 * 
 */
public class SearchActivity extends BaseActivity implements OnHistoryClickListener {
	RelativeLayout loadingLayout;

	// 4种初始化显示状态：历史、热搜、结果、无结果
	private HotSearchAdapter resultAdapter;
	private SearchHistoryAdapter historyAdapter;
	private HotTopAdapter hotGridAdapter;

	// 控件
	private ImageView backButton;
	EditText searchEdit;
	private TextView searchButton;
	private TextView emptyText;
	ImageView clearButton;
	private ListView historyListView;
	private GridView hotGridView;
	private LinearLayout historyLayout;
	TextView clearHistoryButton;
	RelativeLayout resultLayout;// 结果布局
	XListView resultListView;// 分页列表
	private RelativeLayout emptyLayout;// 空提示布局

	private List<HotSearchBean> resultList;
	private List<HotSearchBean> hotList;
	List<SearchHistory> historyList;
	LocalDataStore historyDao;
	/**
	 * When true, refreshHistory caps the measured history rows at five and updates the clear
	 * button; when false, it measures every row and leaves the button unchanged.
	 */
	boolean limitHistory = true;

	int toggleClicks = 0;// 清除按钮的点击次数
	int page = 0;// 页数
	boolean isRefresh;// 加载刷新
	/**
	 * Set false once a non-final page arrives, so the pages that follow are appended.
	 */
	boolean isNewQuery;// 新的搜索

	String keyword = "";// 查询关键字
	/**
	 * Used as the search word when keyword is empty.
	 */
	String hotKeyword = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		initViews();
		refreshHistory();
		loadHotSearch();
		bindListeners();
	}

	private void loadHotSearch() {
		ApiRequests.getTopSearchTelrorio().execute(new HotSearchCallback(this, HotSearchResult.class));
	}

	protected void onHotSearchLoaded(HotSearchResult result) {
		// Status 200 replaces the contents of hotList in place, and a null or empty list just
		// clears it. Any other status shows the server message or the network error text.
		if (result.getStatus() == 200) {
			List<HotSearchBean> hotList = result.getDatalist();
			if (hotList == null || hotList.size() == 0) {
				hotList = new ArrayList<HotSearchBean>();
			}
			// Clearing and refilling the same list keeps hotGridAdapter pointing at the data it
			// shows.
			this.hotList.clear();
			this.hotList.addAll(hotList);
			hotGridAdapter.notifyDataSetChanged();// 刷新表格
		} else {
			showToast(result.getMessage()!=null?result.getMessage():getString(R.string.toast_server_network_error));
		}
	}

	final void refreshHistory() {
		// History here is keyed by the user id from UserPrefs, while onSearchResultLoaded takes
		// the id from UserManager.
		String userId = UserPrefs.userId.get();
		historyList = historyDao.getSearchHistory(userId);
		if (historyList == null) historyList = new ArrayList<SearchHistory>();
		// A new adapter is built on every call, because historyList is a fresh list from the store
		// each time.
		historyAdapter = new SearchHistoryAdapter(this, historyList, this);
		historyListView.setAdapter(historyAdapter);

		// 显示节目列表不足5个，“全部清除”置灰色
		ListAdapter listAdapter = historyListView.getAdapter();
		// The whole history block is hidden when there are no entries.
		if (historyList.size() > 0) {
			historyLayout.setVisibility(View.VISIBLE);
		} else {
			historyLayout.setVisibility(View.GONE);
		}
		int totalHeight = 0;
		// The list height is set by hand from the measured rows, so only the rows counted here
		// take up space.
		int count = listAdapter.getCount();
		// 数目大于等于5个时，“全部清除”可用
		if (count >= 5 && limitHistory) {
			clearHistoryButton.setEnabled(true);
			clearHistoryButton.setText(getResources().getString(R.string.search_history_clear));
			// Capping count at 5 limits the measured height to five rows even when more entries
			// exist.
			count = 5;
		} else if (limitHistory) {
			clearHistoryButton.setText("");
			clearHistoryButton.setEnabled(false);
		}
		// 重新调整列表高度
		for (int i = 0; i < count; i++) {
			View listItem = listAdapter.getView(i, null, historyListView);
			if (listItem != null) {
				// measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
				listItem.measure(0, 0);
				totalHeight += listItem.getMeasuredHeight();
			}
		}
		ViewGroup.LayoutParams params = historyListView.getLayoutParams();
		// Dividers use the capped count. With 7 entries, 5 rows are measured plus 4 divider
		// heights.
		params.height = totalHeight + (historyListView.getDividerHeight() * (count - 1));

		historyListView.setLayoutParams(params);
	}

	private void initViews() {
		historyDao = new LocalDataStore(this);
		backButton = (ImageView) findViewById(R.id.back_button);
		searchEdit = (EditText) findViewById(R.id.search_edit);
		searchButton = (TextView) findViewById(R.id.search_text);
		clearHistoryButton = (TextView) findViewById(R.id.clear_history_text);
		emptyText = (TextView) findViewById(R.id.empty_hint);
		clearButton = (ImageView) findViewById(R.id.clear_button);
		historyListView = (ListView) findViewById(R.id.history_list);
		hotGridView = (GridView) findViewById(R.id.hottop_list);
		historyLayout = (LinearLayout) findViewById(R.id.history_layout);
		resultLayout = (RelativeLayout) findViewById(R.id.result_layout);// 结果布局
		resultListView = (XListView) findViewById(R.id.result_list);// 分页列表
		emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
		loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);// 加载中

		// Results stay hidden until a search shows them.
		resultLayout.setVisibility(View.GONE);// 先隐藏结果显示
		// 设置分页
		resultListView.setColumnNumberV(1);
		resultListView.initView();
		resultListView.setPullLoadEnable(false);
		resultList = new ArrayList<HotSearchBean>();
		resultAdapter = new HotSearchAdapter(this, resultList);
		resultListView.setAdapter(resultAdapter);

		hotList = new ArrayList<HotSearchBean>();
		hotGridAdapter = new HotTopAdapter(this, hotList);
		hotGridView.setAdapter(hotGridAdapter);
	}

	private void bindListeners() {
		clearButton.setOnClickListener(new ClearSearchClickListener(this));
		backButton.setOnClickListener(new SearchFinishClickListener(this));
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		searchButton.setOnClickListener(new SearchSubmitClickListener(this));
		clearHistoryButton.setOnClickListener(new SearchToggleClickListener(this));
		historyListView.setOnItemClickListener(new SearchHistoryItemClickListener(this));
		resultListView.setXListViewListener(new SearchPagingListener(this));
	}

	/* Server Interactive */
	protected void loadSearchResult() {
		// Shows the loading layout, which onSearchResultLoaded hides again.
		loadingLayout.setVisibility(View.VISIBLE);
		ApiRequests.searchTelrorio(keyword, hotKeyword, page).execute(new HotSearchCallback2(this, HotSearchResult.class));
	}

	protected void onSearchResultLoaded(HotSearchResult result) {
		// The empty layout is shown with the network error text first and is hidden only when a
		// 200 response carries items.
		emptyText.setText(getResources().getString(R.string.toast_server_network_error));
		emptyLayout.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.GONE);
		// 显示结果，添加历史记录，刷新历史记录，最多10条
		String userId = UserManager.getInstance().getUserInfo().getUserid();
		String word = keyword == "" ? hotKeyword : keyword;
		List<SearchHistory> histories = historyDao.getSearchHistory(userId);
		long timestamp = System.currentTimeMillis();
		// A word is inserted only if it is not yet stored for this user and fewer than 10 entries
		// exist, so once there are 10 entries no new word is added.
		if (!historyDao.hasSearchHistory(userId, word) && histories.size() < 10) {
			historyDao.insertSearchHistory(userId, word, timestamp);
			refreshHistory();
		}
		if (result.getStatus() == 200) {
			// An is_end of 1 marks the final page.
			if (result.getIsEnd() == 1) {
				// 达到最后一页，禁止上拉
				resultListView.setPullLoadEnable(false);
			} else {
				// 不是最后一页，允许上拉
				isNewQuery = false;
				resultListView.setPullLoadEnable(true);
			}

			List<HotSearchBean> resultList = result.getDatalist();
			// An empty page switches the empty text to the no-result message and leaves the empty
			// layout visible.
			if (null == resultList || resultList.size() == 0) {
				resultList = new ArrayList<HotSearchBean>();
				emptyText.setText(getResources().getString(R.string.toast_search_result_failed));
			} else {
				emptyLayout.setVisibility(View.GONE);
			}

			// A refresh or a new query replaces the current results; otherwise the page is
			// appended.
			if (isRefresh || isNewQuery) {
				this.resultList.clear();
			}
			this.resultList.addAll(resultList);
			resultAdapter.notifyDataSetChanged();
		} else {
			showToast(getString(R.string.toast_server_network_error));
		}
	}

	/**
	 * Hides the soft keyboard using the window token of the given EditText.
	 */
	public void hideKeyboard(EditText editText) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); // 隐藏键盘
	}

	/**
	 * A history click deletes that word for the current user and redraws the list.
	 */
	@Override
	public void onHistoryClick(View v, String word) {
		String userId = UserPrefs.userId.get();
		historyDao.deleteSearchHistory(userId, word);
		refreshHistory();
	}
}
