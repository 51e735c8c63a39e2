/*
 * Shows a phone login form whose fields start from saved preferences, and sends a phone or
 * third-party login request behind a loading overlay. onCreate inflates the layout, then initViews
 * fills the fields and preloads country codes, then bindListeners gives this activity to one
 * listener object per control. account, password and countryCode are the values login() sends, and
 * onActivityResult overwrites the country pair. onLoginSuccess closes the welcome screen and this
 * one, then opens MainActivity.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.ApiRequests;
import app.data.CountryCache;
import app.misc.MapHandler;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.AppPrefs;
import com.pelletia.jiuwei.application.MyApplication;
import com.pelletia.jiuwei.application.UserPrefs;
import com.pelletia.jiuwei.bean.CountryCodeResult;
import com.pelletia.jiuwei.bean.UserInfo;
import com.pelletia.jiuwei.bean.UserInfoResult;

public class LoginActivity extends BaseActivity {

	private ImageView backButton;
	private TextView registerButton;
	private TextView countryButton;
	EditText accountEdit;
	private TextView passwordButton;
	private TextView loginSubmitButton;

	EditText passwordEdit;
	RelativeLayout loadingLayout;

	/**
	 * These fields and the other unmarked ones are package-private, so classes in this package
	 * that are given this activity can read and set them. They start as empty strings, not null.
	 */
	String countryCode = "";
	String account = "";
	String password = "";
	private String countryName = "";

	Boolean loginEnabled = true;
	private Boolean needRedirect = false;

	/**
	 * loginWithThirdParty passes these to the third-party login request unchanged.
	 */
	private String thirdPartyId = "";
	private String thirdPartyType = "";
	private String thirdPartyName = "";
	private String thirdPartyAvatar = "";
	private String thirdPartyToken = "";

	private MapHandler mapHandler;
	private UserInfo userInfo;

	public void setMapHandler(MapHandler mapHandler) {
		this.mapHandler = mapHandler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		initViews();
		bindListeners();
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.img_back);
		countryButton = (TextView) findViewById(R.id.countrycode);
		accountEdit = (EditText) findViewById(R.id.account);
		passwordEdit = (EditText) findViewById(R.id.password);
		registerButton = (TextView) findViewById(R.id.register);
		loginSubmitButton = (TextView) findViewById(R.id.login);
		passwordButton = (TextView) findViewById(R.id.forget);
		loadingLayout = (RelativeLayout) findViewById(R.id.layout_loading);
		// The saved user name fills both the account box and the account field, so login can use
		// it without retyping. An empty saved name leaves both unchanged.
		String loginName = UserPrefs.userName.get();
		countryCode = AppPrefs.areaCode.get();
		countryName = AppPrefs.areaName.get();
		countryButton.setText(countryName);
		if (!TextUtils.isEmpty(loginName)) {
			accountEdit.setText(loginName);
			account = loginName;
		}

		// preload country codes
		CountryCache.getInstance().fetch(new CountryCodeCallback(this,
				CountryCodeResult.class));
	}

	private void bindListeners() {
		backButton.setOnClickListener(new BackClickListener(this));
		countryButton.setOnClickListener(new CountryClickListener(this));
		accountEdit.addTextChangedListener(new AccountTextWatcher(this));
		passwordEdit.addTextChangedListener(new IllegalCharFilterWatcher(this));
		registerButton.setOnClickListener(new RegisterClickListener(this));
		loginSubmitButton.setOnClickListener(new ForgetClickListener(this));
		passwordButton.setOnClickListener(new PasswordClickListener(this));
		
	}
	
	protected void loginWithThirdParty() {
		// show loading
		loadingLayout.setVisibility(View.VISIBLE);
		// The overlay stays visible until the result arrives; onLoginSuccess is where it is hidden
		// again.
		ApiRequests.thirdPartyLogin(thirdPartyId,
				thirdPartyType, thirdPartyName, thirdPartyAvatar,
				thirdPartyToken).execute(new UserInfoErrorCallback(this));
	}
	
	protected void login() {
		// show loading
		loadingLayout.setVisibility(View.VISIBLE);
		ApiRequests.loginByPhone(account, countryCode, password)
				.execute(new UserInfoCallback2(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// This switches on the result code, not the request code. Any screen that returns 1001
		// with countryname and countryno extras replaces the chosen country, and other codes are
		// ignored.
		switch (resultCode) {
		case 1001: {
			countryName = data.getStringExtra("countryname");
			countryCode = data.getStringExtra("countryno");
			countryButton.setText(countryName);
			break;
		}
		}
	}

	private void delayRedirect(long millis) {
		new Handler().postDelayed(new ShowProgressRunnable(this), millis);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The flag is cleared after posting, so each time needRedirect is set it causes one
		// ShowProgressRunnable, 500 ms after the resume.
		if (needRedirect) {
			delayRedirect(500L);
			needRedirect = false;
		}
	}

	void showError(UserInfoResult result) {
		String message = getString(R.string.connection_error);
		// Falls back to the connection_error string when the result carries no message.
		if (result.getMessage() != null) {
			message = result.getMessage();
		}
		showToast(message);
	}

	void onLoginSuccess(UserInfoResult result) {
		// WelcomeLoginActivity is closed before MainActivity starts, and this activity then
		// finishes, so neither login screen stays underneath. loginEnabled is set back to true and
		// the overlay is hidden first.
		MyApplication.getInstance().finishActivityByClass(WelcomeLoginActivity.class);
		loginEnabled = true;
		loadingLayout.setVisibility(View.GONE);
		startActivity(new Intent(this, MainActivity.class));
		this.finish();
	}

}
