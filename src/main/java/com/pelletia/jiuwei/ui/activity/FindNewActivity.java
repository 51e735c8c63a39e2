/*
 * Shows a grid of nearby emcees under a header grid of top-list ranks, and both grids are filled
 * by asynchronous callbacks. onCreate builds the views, starts the top-list load through
 * TopListCache and then binds listeners. initViews ends by checking the GPS provider, which reads
 * the last known location and, if there is one, requests the nearby page for those coordinates.
 * handleTopListResult and handleTelrorioListResult change the lists already handed to the two
 * adapters in place and then notify them. When no provider is enabled an inline hint appears, and
 * an exception while querying location opens a dialog with cancel and go-to-settings buttons.
 */
package com.pelletia.jiuwei.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.GridTelrorioAdapter;
import app.adapter.TopListRankAdapter;
import app.api.ApiRequests;
import app.data.StatusHolder;
import app.data.TopListCache;
import app.common.ToastUtil;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.MyApplication;
import com.pelletia.jiuwei.bean.BaseTelrorio;
import com.pelletia.jiuwei.bean.BaseTelrorioList;
import com.pelletia.jiuwei.bean.TopListRank;
import com.pelletia.jiuwei.bean.TopListRankResult;
import com.pelletia.jiuwei.myview.XListView;

import java.util.ArrayList;
import java.util.List;

public class FindNewActivity extends BaseActivity {

	protected static final String TAG = FindNewActivity.class.getSimpleName();
	private ImageView backButton;
	private ImageView searchButton;
	private ImageView unreadBadge;
	XListView listView;
	private RelativeLayout loadingLayout;
	private RelativeLayout locationHintLayout;
	private TextView locationHintText;

	private GridTelrorioAdapter telrorioAdapter;
	private TopListRankAdapter gridAdapter;
	private List<BaseTelrorio> telrorioList;

	/**
	 * When true, the next list result replaces telrorioList; otherwise each result is appended to
	 * the rows already there.
	 */
	boolean refreshing;
	/**
	 * Page index sent with the nearby request; it starts at 0.
	 */
	int page = 0;
	/**
	 * Set only when requestLocation finds a last known location; until then both coordinates stay
	 * 0.0.
	 */
	double longitude;
	double latitude;

	private View headerView;
	private GridView gridView;
	List<TopListRank> rankList;
	private LocationManager locationManager;
	private String provider;
	/**
	 * Prefixed to getPackageName() to build the data URI for the app-details settings screen.
	 */
	private static final String PACKAGE_URI_PREFIX = "package:";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_new);

		// initViews has to run first, because it creates rankList and gridAdapter, which the
		// top-list result fills, and it finds the views that bindListeners attaches to.
		initViews();
		loadTopList();
		bindListeners();
	}

	private void loadTopList() {
		TopListCache.getInstance().loadTopList(new TopListRankCallback(this, TopListRankResult.class));
	}

	/**
	 * Status 200 replaces the whole rank list with the returned data and redraws the grid. Status
	 * 400001 opens WelcomeLoginActivity and calls finishAllActivities before the message is
	 * toasted. Any other status only toasts the message.
	 */
	protected void handleTopListResult(TopListRankResult result) {
		int status = result.getStatus();
		String msg = result.getMessage();
		if (status == 200) {
			List<TopListRank> list = result.getDatalist();
			// Clearing and then adding keeps the same rankList instance that was passed to
			// TopListRankAdapter, rather than assigning a new list to the field.
			rankList.clear();
			rankList.addAll(list);
			gridAdapter.notifyDataSetChanged();
		} else {
			if (status == 400001) {
				startActivity(new Intent(getApplicationContext(), WelcomeLoginActivity.class));
				MyApplication.getInstance().finishAllActivities();
			}
			ToastUtil.show("" + msg);
		}
	}

	private void initViews() {
		// Inflated with a null parent because it is given to listView.addHeader rather than
		// attached to a layout here; the rank GridView is looked up inside it.
		headerView = LayoutInflater.from(this).inflate(R.layout.telrorio_grid_view, null);
		backButton = (ImageView) findViewById(R.id.titlebar_left);
		searchButton = (ImageView) findViewById(R.id.titlebar_search);
		unreadBadge = (ImageView) findViewById(R.id.titlebar_notice_badge);
		gridView = (GridView) headerView.findViewById(R.id.grid_view);
		rankList = new ArrayList<TopListRank>();
		gridAdapter = new TopListRankAdapter(this, rankList);
		gridView.setAdapter(gridAdapter);
		
		listView = (XListView) findViewById(R.id.list_view);
		locationHintLayout = (RelativeLayout) findViewById(R.id.empty_layout);
		locationHintText = (TextView) findViewById(R.id.link_hint);
		loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);

		// Three columns with pull-to-refresh disabled; load-more is switched on and off later by
		// handleTelrorioListResult.
		listView.setColumnNumberV(3);
		listView.initView();
		listView.setPullRefreshEnable(false);
		listView.setVerticalScrollBarEnabled(true);
		listView.addHeader(headerView);

		telrorioList = new ArrayList<BaseTelrorio>();
		telrorioAdapter = new GridTelrorioAdapter(this, telrorioList);
		listView.setAdapter(telrorioAdapter);

		// Runs last because the location path can call listView.stopRefresh and setHintVisible,
		// and both need the list and hint views found above.
		checkLocationProvider();
	}

	/**
	 * The lookup goes ahead only when GPS is on; otherwise a tip toast appears and nothing loads.
	 * Any exception from the query or from requestLocation, such as the SecurityException that
	 * getLastKnownLocation throws without location permission, is logged and leads to the
	 * permission dialog.
	 */
	final void checkLocationProvider() {
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		Boolean gpsOpen = false;
		try {
			gpsOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			if (gpsOpen) {
				requestLocation();
			} else {
			    showToast(getResources().getString(R.string.find_tips));
			}
		} catch (Exception e) {
			e.printStackTrace();
			showPermissionDialog();
		}

	}
	/**
	 * Non-cancelable, so it closes only through its buttons; the cancel and go-settings buttons
	 * each get a listener built with this activity and the dialog.
	 */
	private void showPermissionDialog() {
		Dialog dialog = new Dialog(FindNewActivity.this, R.style.dialog);
		dialog.setCancelable(false);
		dialog.show();
		dialog.getWindow().setContentView(R.layout.permission_popup);
		TextView text = (TextView) dialog.getWindow().findViewById(R.id.desc);
		TextView cancelButton = (TextView) dialog.getWindow().findViewById(R.id.cancel_btn);
		TextView confirmButton = (TextView) dialog.getWindow().findViewById(R.id.go_setting_btn);

		cancelButton.setOnClickListener(new DialogDismissListener(this,dialog));
		confirmButton.setOnClickListener(new DialogConfirmListener(this,dialog));
	}
	/**
	 * Opens the system app-details screen for this package, where the app's permissions can be
	 * changed.
	 */
	final void openAppSettings() {
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		intent.setData(Uri.parse(PACKAGE_URI_PREFIX + getPackageName()));
		startActivity(intent);
	}

	/**
	 * Picks the best enabled provider for a coarse, low-power, no-cost fix and uses only that
	 * provider's cached location; no new update is requested. With no provider the location-fail
	 * hint shows; with no cached fix the refresh indicator is stopped and nothing loads.
	 */
	public void requestLocation() {
		Criteria criteria = new Criteria();
		criteria.setCostAllowed(false);
		criteria.setAccuracy(Criteria.ACCURACY_COARSE);
		criteria.setPowerRequirement(Criteria.POWER_LOW);
		// 只在已开启的位置提供者中选择最合适的
		provider = locationManager.getBestProvider(criteria, true);

		if (provider != null) {
			Location location = locationManager.getLastKnownLocation(provider);
			if (location != null) {
				longitude = location.getLongitude();
				latitude = location.getLatitude();
				loadNearbyEmcees(page, longitude, latitude);
			} else {
				listView.stopRefresh();
			}
		} else {
			setHintVisible(View.VISIBLE);
		}
	}

	/**
	 * Only View.VISIBLE shows the hint with the location-fail text; any other value, INVISIBLE
	 * included, hides it with GONE.
	 */
	void setHintVisible(int type) {
		if (type == View.VISIBLE) {
			locationHintLayout.setVisibility(View.VISIBLE);
			locationHintText.setText(getResources().getString(R.string.rlfind_location_fail));
		} else {
			locationHintLayout.setVisibility(View.GONE);
		}
	}

	void loadNearbyEmcees(int page, double longitude, double latitude) {

		ApiRequests.getNearbyEmcees(page, longitude, latitude).execute(new TelrorioListCallback(this, BaseTelrorioList.class));

	}

	/**
	 * On status 200 the hint is hidden and load-more is enabled only when isEnd is 0. The page is
	 * then appended, or replaces the list when refreshing is set. On any other status the server
	 * message is toasted, or the network-error string when the message is null.
	 */
	protected void handleTelrorioListResult(BaseTelrorioList result) {
		if (result.getStatus() == 200) {
			setHintVisible(View.GONE);

			List<BaseTelrorio> list = result.getDatalist();
			// A null or empty page becomes an empty list, so the addAll below adds nothing instead
			// of failing on null.
			if (list == null || list.size() == 0) {
				list = new ArrayList<BaseTelrorio>();
			}
			if (result.getIsEnd() == 0) {
				listView.setPullLoadEnable(true);
			} else {
				listView.setPullLoadEnable(false);
			}

			if (refreshing) {
				telrorioList.clear();
			}
			telrorioList.addAll(list);
			telrorioAdapter.notifyDataSetChanged();

		} else {
			String msg = result.getMessage();
			showToast(msg == null ? getResources().getString(R.string.network_error) : msg);
		}
	}

	private void bindListeners() {
		backButton.setOnClickListener(new FindNewNoticesClickListener(this));

		searchButton.setOnClickListener(new FindNewSearchClickListener(this));

		listView.setXListViewListener(new FindNewPageListener(this));
		gridView.setOnItemClickListener(new TopListItemClickListener(this));// 添加点击

	}

	@Override
	public void onResume() {
		super.onResume();
		// Read again on every resume so the badge follows the shared StatusHolder value: above 0
		// shows it, and 0 or less hides it.
		if (StatusHolder.getInstance().getValue() > 0) {
			unreadBadge.setVisibility(View.VISIBLE);
		} else {
			unreadBadge.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			MyApplication.getRadioGroup().check(R.id.rb_tab_live);
			MyApplication.getTabHost().setCurrentTabByTag("live");
			break;

		default:
			ret = super.onKeyDown(keyCode, event);
			break;
		}

		return ret;
	}



}
