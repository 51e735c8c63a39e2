/*
 * Password reset by phone verification. onCreate reads the screen title, registers an SMSSDK event
 * handler, prefills phone and country code and binds listeners; onStart and onStop register and
 * release a receiver for incoming SMS with PasswordSmsListener set on it. requestCode, verifyCode
 * and resetPassword each send one API request and hand the reply to their own callback. A
 * successful reset shows a dialog whose confirm button closes the screen. A chosen country code
 * returns through onActivityResult with result code 1001.
 */
package com.pelletia.jiuwei.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.AppPrefs;
import com.pelletia.jiuwei.bean.UserInfo;
import com.pelletia.jiuwei.bean.UserInfoResult;

import app.api.ApiRequests;
import app.data.UserManager;
import app.misc.SmsCountDownTimer;
import app.misc.SmsReceiver;
import app.util.CommonUtils;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PasswordActivity extends BaseActivity {
	private static final String SMS_ACTION = "android.provider.Telephony.SMS_RECEIVED";
	private SmsReceiver smsReceiver;
	private ImageView backButton;
	private TextView titleView;
	private TextView countryCodeView;
	private EditText phoneInput;
	EditText passwordInput;
	EditText codeInput;
	TextView getCodeView;
	private TextView submitView;
	Boolean codeEnabled = true;

	/**
	 * Set by initViews from the length of the prefilled phone number.
	 */
	Boolean phoneValid = false;
	RelativeLayout phoneLayout;
	RelativeLayout loadingLayout;

	/**
	 * Cancelled in onDestroy when set.
	 */
	SmsCountDownTimer countdownTask = null;
	private UserInfo user;
	private String title = "";
	String countryCode = "";
	String phone = "";
	String code = "";
	String password = "";
	private Boolean stopped = false;
	/**
	 * Registered with SMSSDK in onCreate and unregistered in onDestroy; both calls must use this
	 * same instance.
	 */
	EventHandler smsCallback = new SmsEventHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.password_activity);
		readTitle();
		registerSmsCallback();
		initViews();
		bindListeners();
	}

	private void readTitle() {
		Intent intent = getIntent();
		title = intent.getStringExtra("title");

	}

	@Override
	protected void onStart() {
		super.onStart();
		smsReceiver = new SmsReceiver();
		IntentFilter intentFilter = new IntentFilter(SMS_ACTION);
		// Requests the highest int priority for this broadcast.
		intentFilter.setPriority(Integer.MAX_VALUE);
		// Registered on every onStart and unregistered in every onStop, so the pair stays balanced
		// across restarts; a new receiver object is made each time.
		this.registerReceiver(smsReceiver, intentFilter);
		smsReceiver.setListener(new PasswordSmsListener(this));
	}

	public String extractCode(String sender) {
		String code = "";
		// \d* also matches empty strings between non-digits, so every position yields a match.
		Pattern pattern = Pattern.compile("\\d*");
		Matcher matcher = pattern.matcher(sender);
		while (matcher.find()) {
			// Empty matches are skipped.
			if (!"".equals(matcher.group())) {
				// Keeps the last run of exactly four digits: "Code 1234, ref 98765" gives "1234",
				// "1234 then 5678" gives "5678". With no such run the result is "".
				if (matcher.group().length() == 4) {
					code = matcher.group();
				}
			}
		}
		return code;
	}

	private void registerSmsCallback() {
		SMSSDK.registerEventHandler(smsCallback);
	}

	@SuppressLint("DefaultLocale")
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.mine_fans_back_btn);
		titleView = (TextView) findViewById(R.id.title_text);
		countryCodeView = (TextView) findViewById(R.id.text_country_code);
		phoneInput = (EditText) findViewById(R.id.edit_text_phone_num);
		passwordInput = (EditText) findViewById(R.id.edit_text_code);
		codeInput = (EditText) findViewById(R.id.edit_text_password);
		getCodeView = (TextView) findViewById(R.id.rechange_setting_submit);
		submitView = (TextView) findViewById(R.id.getVerificationCodeLable);
		phoneLayout = (RelativeLayout) findViewById(R.id.inputPhoneLayout);
		loadingLayout = (RelativeLayout) findViewById(R.id.relLayout_loading);

		titleView.setText(title);
		user = UserManager.getInstance().getUserInfo();
		if (user != null) {
			if (CommonUtils.isMeaningful(user.getUsername())) {
				phone = user.getUsername();
				phoneInput.setText(phone);
			}
			// The country code comes from AppPrefs whether or not a user is present; only the
			// phone prefill depends on the user.
			countryCode = AppPrefs.areaCode.get();
			countryCodeView.setText("+" + countryCode);
		} else {
			countryCode = AppPrefs.areaCode.get();
			countryCodeView.setText("+" + countryCode);
		}
		// Eleven characters count as a complete number: a prefilled 11-digit username marks the
		// phone valid and greys its row, while any other length, including empty, leaves it
		// invalid.
		if (phoneInput.length() == 11) {
			phoneValid = true;
			phoneLayout.setBackgroundColor(getResources().getColor(
					R.color.color_EAEAEA));
		} else {
			phoneValid = false;
		}

	}

	private void bindListeners() {
		backButton.setOnClickListener(new PasswordBackClickListener(this));
		countryCodeView.setOnClickListener(new CountryCodeClickListener(this));
		submitView.setOnClickListener(new PasswordSubmitListener(this));
		phoneInput.addTextChangedListener(new PasswordPhoneWatcher(this));
		getCodeView.setOnClickListener(new PasswordNextClickListener(this));
		codeInput.addTextChangedListener(new PasswordFieldWatcher(this));
		passwordInput.addTextChangedListener(new InvalidCharFilterWatcher(this));

	}

	/**
	 * phone, countryCode, code and password must be set before this is called.
	 */
	protected void resetPassword() {
		loadingLayout.setVisibility(View.VISIBLE);
		// The reply reaches handleResult through UserInfoResponseCallback.
		ApiRequests.forgetPassword(phone, countryCode, code,
				password, "YOUR_SMSSDK_APP_KEY").execute(
				new UserInfoResponseCallback(this, UserInfoResult.class));

	}

	protected void handleResult(UserInfoResult result) {
		if (200 == result.getStatus()) {
			// Success shows the type-1 dialog; any other status shows the server message, or
			// server_error when there is none, as a toast.
			showDialog(1, result);

		} else {
			showToast(result.getMessage() != null ? result.getMessage() : getString(R.string.server_error));
		}
	}

	protected void requestCode() {
		// Sends checkUsernameRegister for the current phone and country code;
		// PasswordSendCodeCallback handles the reply.
		ApiRequests.checkUsernameRegister(phone, countryCode).execute(
				new PasswordSendCodeCallback(this, UserInfoResult.class));
	}

	protected void verifyCode() {
		// Sends sendVietnamSms for the same phone and country code; the reply goes to
		// PasswordErrorCallback.
		ApiRequests.sendVietnamSms(phone, countryCode).execute(
				new PasswordErrorCallback(this, UserInfoResult.class));
	}

	// type 0: show the server message (or "phone registered"), type 1: password reset succeeded
	private void showDialog(int type, UserInfoResult result) {
		// Skipped once onStop has run, so no dialog opens while the screen is stopped.
		if (!this.stopped) {
			// create a customer dialog
			final Dialog customDialog = new Dialog(this,
					R.style.CommonDialogStyle);
			customDialog.setCancelable(false);
			customDialog.show();
			customDialog.getWindow().setContentView(R.layout.message_dialog);
			TextView titleTextView = (TextView) customDialog.getWindow()
					.findViewById(R.id.label_dialog_title);
			TextView messageTextView = (TextView) customDialog.getWindow()
					.findViewById(R.id.label_message_text);
			TextView confirmTextView = (TextView) customDialog.getWindow()
					.findViewById(R.id.btn_confirm);
			switch (type) {
			case 0:
				confirmTextView.setText(getString(R.string.confirm_text));
				break;
			case 1:
				confirmTextView.setText(getString(R.string.known));
				break;
			}

			switch (type) {
			case 0:
				// Only the fallback text gets the leading newline; a server message is shown as it
				// is.
				String string2 = result.getMessage() != null ? result.getMessage() : "\n"
						+ getResources().getString(R.string.phone_is_registed);
				messageTextView.setText(string2);
				break;
			case 1:
				String string = "\n"
						+ getResources().getString(
								R.string.reset_password_success);
				messageTextView.setText(string);
				break;
			}

			// For both types, confirm goes to DismissAndFinishListener with this dialog.
			confirmTextView
					.setOnClickListener(new DismissAndFinishListener(this,
							customDialog));

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Branches on resultCode, not requestCode: 1001 means a country code came back in the
		// "countryno" extra.
		switch (resultCode) {
		case 1001:
			countryCode = data.getStringExtra("countryno");
			countryCodeView.setText("+" + countryCode);
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		this.stopped = false;
	}

	@Override
	protected void onStop() {
		super.onStop();
		this.stopped = true;
		// The receiver is released here, so it doesn't fire while the screen is stopped.
		unregisterReceiver(smsReceiver);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SMSSDK.unregisterEventHandler(smsCallback);
		// countdownTask may never have been created, hence the null check.
		if (countdownTask != null) {
			countdownTask.cancel();
		}
	}
}
