/*
 * This is the country-code picker. It builds a single-column XListView with pull-to-refresh and
 * pull-to-load turned off. The list is backed by an initially empty list and an adapter that is
 * given the caller's "countryno" extra as the selected entry. It then asks CountryCache to fetch
 * the codes through a CountryCodeCallback that holds this activity. countries and adapter are
 * package-private, so the callback and listener classes in this package can reach them.
 */
package com.pelletia.jiuwei.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.adapter.CountryCodeAdapter;
import app.data.CountryCache;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.CountryCode;
import com.pelletia.jiuwei.bean.CountryCodeResult;
import com.pelletia.jiuwei.myview.XListView;

import java.util.ArrayList;
import java.util.List;

public class ChangeCountryActivity extends BaseActivity {

	private ImageView backButton;
	private RelativeLayout headerLayout;
	private RelativeLayout footerLayout;
	private XListView countryList;
	List<CountryCode> countries;
	CountryCodeAdapter adapter;
	private String selectedCountryNo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changecountry);
		// initViews runs before the fetch so that countries, adapter and the list view already
		// exist when the callback gets this activity.
		initViews();
		requestCountryList();
		bindListeners();
	}

	private void requestCountryList() {
		CountryCache.getInstance()
				.fetch(new CountryCodeCallback(this, CountryCodeResult.class));
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.logo_btn_back);

		countryList = (XListView) findViewById(R.id.countryList);

		headerLayout = (RelativeLayout) findViewById(R.id.headerLayout);
		footerLayout = (RelativeLayout) findViewById(2131296629);
		// The column count is set before initView.
		countryList.setColumnNumberV(1);
		countryList.initView();
		countryList.setPullLoadEnable(false); 
		countryList.setPullRefreshEnable(false);

		countries = new ArrayList<CountryCode>();
		// This is null when the starting intent carries no "countryno" extra.
		selectedCountryNo = getIntent().getStringExtra("countryno");
		adapter = new CountryCodeAdapter(this, countries, selectedCountryNo);
		countryList.setAdapter(adapter);
	}

	private void bindListeners() {
		backButton.setOnClickListener(new ChangeCountryFinishListener(this));
	}
}
