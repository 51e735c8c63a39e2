/*
 * Lets the user change the password. validateInput reads and trims the three fields into
 * oldPassword, newPassword and confirmPassword, requestChange sends exactly those stored values,
 * and handleResult reacts to the server's status. Because requestChange reads the fields rather
 * than the edit boxes, validateInput has to run first.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.api.ApiRequests;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.MyApplication;
import com.pelletia.jiuwei.bean.UserInfoResult;

/**
 * 修改密码
 * 
 * 
 */
public class ModifyPassActivity extends BaseActivity {
	// 显示loading
	RelativeLayout loadingLayout;

	String oldPassword;
	String newPassword;
	String confirmPassword;
	// 返回
	private ImageView backButton;
	// 旧密码
	private EditText oldPassEdit;
	// 新密码
	private EditText newPassEdit;
	// 新密码(确认)
	private EditText confirmPassEdit;
	// 提交按钮
	private Button submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_pass_layout);
		initViews();
		setListener();
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.title_left_bt);
		oldPassEdit = (EditText) findViewById(R.id.origin_pass_et);
		newPassEdit = (EditText) findViewById(R.id.confirm_update_pass);
		confirmPassEdit = (EditText) findViewById(R.id.confirm_back_pass);
		submitButton = (Button) findViewById(R.id.caribinding_ok_bt);
		loadingLayout = (RelativeLayout) findViewById(R.id.loading);
	}

	private void setListener() {
		submitButton.setOnClickListener(new ModifyPassSubmitListener(this));
		backButton.setOnClickListener(new ModifyPassCloseListener(this));
	}

	protected void requestChange() {
		// The loading layer is shown before sending; handleResult does not hide it.
		loadingLayout.setVisibility(View.VISIBLE);
		ApiRequests.modifyPassword(oldPassword, newPassword, confirmPassword).execute(new ModifyPassUserInfoCallback(this, UserInfoResult.class));
	}

	protected void handleResult(UserInfoResult result) {
		int statusCode = result.getStatus();
		// Both 200 and 400001 open WelcomeLoginActivity and finish every activity, so after a
		// successful change the user signs in again. Any other status shows the server message,
		// which reads "null" when absent.
		if (statusCode == 200) {
			Intent titleIntent = new Intent(ModifyPassActivity.this, WelcomeLoginActivity.class);
			startActivity(titleIntent);
			MyApplication.getInstance().finishAllActivities();
		} else if (statusCode == 400001) {
			Intent intent = new Intent(ModifyPassActivity.this, WelcomeLoginActivity.class);
			startActivity(intent);
			MyApplication.getInstance().finishAllActivities();
		} else {
			showToast("" + result.getMessage());
		}
	}

	/**
	 * Checks run in order and only the first failing one shows a toast: empty field, old equal to
	 * new, any field under 6 characters, then new differing from the confirmation. For example old
	 * "abc" with new "abc" stops at the equality check, so the length message never appears.
	 * Trimming comes before every check, so surrounding spaces do not count.
	 */
	protected boolean validateInput() {
		boolean allGood = false;
		oldPassword = oldPassEdit.getText().toString().trim();
		newPassword = newPassEdit.getText().toString().trim();
		confirmPassword = confirmPassEdit.getText().toString().trim();
		// 判断密码不能为空
		if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmPassword)) {
			showToast(getString(R.string.more_64));
		} else if (oldPassword.equals(newPassword)) {
			showToast(getString(R.string.more_86));
		} else if (oldPassword.length() < 6 || newPassword.length() < 6 || confirmPassword.length() < 6) {
			showToast(getString(R.string.more_7));
		} else if (!newPassword.equals(confirmPassword)) {
			showToast(getString(R.string.more_87));
		} else {
			allGood = true;
		}
		return allGood;
	}

	// Static launcher
	public static void launch(Context context) {
		context.startActivity(new Intent(context, ModifyPassActivity.class));
	}
}
