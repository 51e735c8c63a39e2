/*
 * Collects a phone number, country code, verification code and password for registration, and
 * talks to the server through ApiRequests and to SMSSDK through an event handler. onCreate
 * registers smsCallback before the views and listeners are set up. onDestroy unregisters it and
 * cancels any countdown timer. The country starts from AppPrefs and is replaced by a picker result
 * with result code 1001. sendCode, submitPhone and register read the phone, countryCode, code and
 * password fields, so those fields hold the values each request sends.
 */
package com.pelletia.jiuwei.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.ApiRequests;
import app.misc.SmsCountDownTimer;
import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.AppPrefs;
import com.pelletia.jiuwei.bean.UserInfoResult;

/**
 * 用户注册页面
 * 
 * 
 */
public class RegisterActivity extends BaseActivity {
	private ImageView backButton;
	private TextView countryText;
	private EditText phoneEdit;
	/**
	 * passwordEdit is bound to the view id input_code_edit and codeEdit to input_password_edit;
	 * bindListeners attaches the watchers by these field names.
	 */
	EditText passwordEdit;
	EditText codeEdit;
	TextView sendCodeButton;
	private TextView registerButton;
	RelativeLayout loadingLayout;
	Boolean phoneValid = true;
	Boolean codeSent = false;
	/**
	 * Countdown for the send-code button; it is null until it is created, and onDestroy cancels it
	 * only when it has been set.
	 */
	SmsCountDownTimer timer = null;

	String countryCode = "";
	String phone = "";
	String code = "";
	String password = "";

	private String countryName = "";

	// SMS接口
	EventHandler smsCallback = new RegisterSmsEventHandler(this);

	/**
	 * Static forwarder that shows the result's message as a toast through showResult.
	 */
	static void access$3500(RegisterActivity activity, UserInfoResult result) {
		activity.showResult(result);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		// The handler is registered here and unregistered in onDestroy.
		registerSmsSdk();
		initViews();
		bindListeners();
	}

	/* <--------------------------- SMS 初始化 -------------------------------> */

	private void registerSmsSdk() {
		SMSSDK.registerEventHandler(smsCallback);
	}

	/* <--------------------------- SMS 初始化 -------------------------------> */

	@SuppressLint("DefaultLocale") 
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.back_button);
		countryText = (TextView) findViewById(R.id.country_choose_text);
		phoneEdit = (EditText) findViewById(R.id.input_phone_edit);
		passwordEdit = (EditText) findViewById(R.id.input_code_edit);
		codeEdit = (EditText) findViewById(R.id.input_password_edit);
		sendCodeButton = (TextView) findViewById(R.id.send_code_button);
		registerButton = (TextView) findViewById(R.id.oper_button_text);
		loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
		
		// The initial country code and name come from saved preferences.
		countryCode = AppPrefs.areaCode.get();
		countryName = AppPrefs.areaName.get();
		countryText.setText(countryName);
	}

	private void bindListeners() {
		backButton.setOnClickListener(new RegisterFinishClickListener(this));
		countryText.setOnClickListener(new CountryPickClickListener(this));
		phoneEdit.addTextChangedListener(new PhoneNumberWatcher(this));
		registerButton.setOnClickListener(new RegisterSubmitClickListener(this));
		sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
		codeEdit.addTextChangedListener(new NicknameWatcher(this));
		passwordEdit.addTextChangedListener(new ForbiddenCharWatcher(this));
	}

	/**
	 * Sends the username-registration check for phone and countryCode; SmsCodeCallback handles the
	 * response.
	 */
	protected void sendCode() {
		ApiRequests.checkUsernameRegister(phone,countryCode).execute(new SmsCodeCallback(this, UserInfoResult.class));
	}

	/**
	 * Requests an SMS for phone and countryCode; PasswordSetCallback handles the reply.
	 */
	protected void submitPhone() {
		ApiRequests.sendVietnamSms(phone, countryCode).execute(new PasswordSetCallback(this, UserInfoResult.class));
	}

	protected void register() {
		// Sends phone, countryCode, code and password with a fixed app key argument;
		// RegisterCallback handles the reply.
		ApiRequests.register(phone, countryCode, code, password,"YOUR_SMSSDK_APP_KEY").execute(new RegisterCallback(this));
	}

	void showResult(UserInfoResult result) {
		// Falls back to the network error string when the server message is null.
		showToast(result.getMessage()!=null?result.getMessage():getString(R.string.toast_server_network_error));
	}

	// 回调的区域编号
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The switch is on resultCode, not requestCode. 1001 from the country picker carries the
		// countryname and countryno extras, and any other result changes nothing.
		switch (resultCode) {
		case 1001:
			countryName = data.getStringExtra("countryname");
			countryCode = data.getStringExtra("countryno");
			countryText.setText(countryName);
			break;
				default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering the same handler object that onCreate registered stops SMSSDK callbacks
		// into this finished activity.
		SMSSDK.unregisterEventHandler(smsCallback);
		if (timer != null) {
			timer.cancel();
		}
	}

}
