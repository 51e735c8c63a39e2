/*
 * Settings screen with push and sound switches, rows for password change, cache, feedback and
 * about, and a logout button. initViews reads both switch states from AppPrefs and gets the
 * PushAgent instance before bindListeners attaches the listeners. Feedback goes from
 * showFeedbackDialog through submitFeedback to onUpdateResult. feedbackDraft holds text that a
 * reopened dialog restores, and it is cleared after a successful submit.
 */
package com.pelletia.jiuwei.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.ApiRequests;
import com.umeng.message.PushAgent;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.AppPrefs;
import com.pelletia.jiuwei.application.MyApplication;
import com.pelletia.jiuwei.bean.UserInfoResult;
import com.pelletia.jiuwei.widget.SwitchButton;

/**
 * 系统设置页
 * 
 * 
 */
public class SettingActivity extends BaseActivity{
	private ImageView backButton;
	private SwitchButton pushSwitch;
	private RelativeLayout changePwdLayout;
	private RelativeLayout clearCacheLayout;
	private RelativeLayout feedbackLayout;
	private RelativeLayout aboutLayout;
	private SwitchButton soundSwitch;
	RelativeLayout loadingLayout;
	private TextView logoutButton;

	/* custom dialog controls */
	String feedbackDraft = "";

	/**
	 * Static forwarder to hideKeyboard for the given EditText.
	 */
	static void access$3300(SettingActivity activity, EditText text) {
		activity.hideKeyboard(text);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		initViews();
		bindListeners();
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.back_button);
		pushSwitch = (SwitchButton) findViewById(R.id.push_switch);
		changePwdLayout = (RelativeLayout) findViewById(R.id.user_change_password_layout);
		clearCacheLayout = (RelativeLayout) findViewById(R.id.clear_cache_layout);
		feedbackLayout = (RelativeLayout) findViewById(R.id.user_feedback_layout);
		aboutLayout = (RelativeLayout) findViewById(R.id.user_about_layout);
		loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
		logoutButton = (TextView) findViewById(R.id.user_login_out_text);
		soundSwitch = (SwitchButton) findViewById(R.id.sound_switch);

		// pushAgent is assigned here, so it stays null until onCreate has run initViews.
		pushAgent = PushAgent.getInstance(this);
		// The switches start from saved preferences, noticeOpen for push and noticeTelrorioOpen
		// for sound.
		pushSwitch.setChecked(AppPrefs.noticeOpen.get());
		soundSwitch.setChecked(AppPrefs.noticeTelrorioOpen.get());
	}

	private void bindListeners() {
		backButton.setOnClickListener(new SettingBackClickListener(this));// 设置返回
		changePwdLayout.setOnClickListener(new OpenModifyPassClickListener(this));
		pushSwitch.setOnCheckedChangeListener(new PrivacySwitchListener(this));
		soundSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(this));
		clearCacheLayout.setOnClickListener(new LogoutClickListener(this));
		feedbackLayout.setOnClickListener(new SettingRefreshClickListener(this));
		aboutLayout.setOnClickListener(new OpenAboutClickListener(this));
		logoutButton.setOnClickListener(new LogoutConfirmClickListener(this));//退出按钮
	}

	PushAgent pushAgent;

	/* 自定义弹出Dialog */
	final void showFeedbackDialog() {
		// setCancelable is not called on this dialog, unlike the sent-confirmation dialog.
		final Dialog dialog = new Dialog(this, R.style.load_dialog_style);
		dialog.show();
		dialog.getWindow().setContentView(R.layout.popup_nickname);
		final EditText contentEdit = (EditText) dialog.getWindow().findViewById(R.id.popup_content_edit);
		TextView cancelButton = (TextView) dialog.getWindow().findViewById(R.id.dialog_cancel_button);
		TextView confirmButton = (TextView) dialog.getWindow().findViewById(R.id.dialog_confirm_button);

		// A non-empty draft is restored, and the caret is then placed after its last character.
		if (feedbackDraft.length() > 0) {
			contentEdit.setText(feedbackDraft);// 设置存储的说明（还未来得及提交的说明，再次编辑时恢复）
		}
		contentEdit.setSelection(contentEdit.length());
		contentEdit.addTextChangedListener(new SettingNicknameWatcher(this));
		cancelButton.setOnClickListener(new DismissDialogClickListener2(this, dialog));
		// The confirm listener gets both the EditText and the dialog; the cancel listener gets
		// only the dialog.
		confirmButton.setOnClickListener(new ChangePasswordConfirmListener(this, contentEdit, dialog));
	}

	/**
	 * Sends the text to addFeedback; UserInfoCallback4 receives the parsed UserInfoResult.
	 */
	protected void submitFeedback(String feedback) {
		ApiRequests.addFeedback(feedback).execute(new UserInfoCallback4(this, UserInfoResult.class));
	}

	// 添加意见反馈回调
	protected void onUpdateResult(UserInfoResult result) {
		// Status 200 clears the draft and shows the sent dialog. 400001 opens WelcomeLoginActivity
		// and finishes all activities. Other statuses toast the server message or the network
		// error text, and the loading layout is hidden in every case.
		if (result.getStatus() == 200) {
			feedbackDraft = "";// 清空草稿
			// 跳转意见成功，显示成功结果和手动退出
			showFeedbackSentDialog();
		} else if (result.getStatus() == 400001) {
			startActivity(new Intent(getApplicationContext(), WelcomeLoginActivity.class));
			MyApplication.getInstance().finishAllActivities();
		} else {
			showToast(result.getMessage()!=null?result.getMessage():getString(R.string.toast_server_network_error));
		}
		loadingLayout.setVisibility(View.GONE);
	}

	/**
	 * The dialog cannot be cancelled, so only the close button's CloseDialogClickListener ends it.
	 */
	private void showFeedbackSentDialog() {
		final Dialog dialog = new Dialog(this, R.style.load_dialog_style);
		dialog.setCancelable(false); //不能取消dialog弹框回退键
		dialog.show();
		dialog.getWindow().setContentView(R.layout.popup_alert);
		TextView messageText = (TextView) dialog.getWindow().findViewById(R.id.msg_text); // 提示消息
		TextView closeButton = (TextView) dialog.getWindow().findViewById(R.id.dialog_cancel_button);// 关闭按钮

		// The message gets a leading newline, as in the other alert dialogs.
		messageText.setText("\n" + getString(R.string.empty_correction));
		closeButton.setText(getResources().getString(R.string.login_out));
		closeButton.setOnClickListener(new CloseDialogClickListener(this, dialog));
	}

	/**
	 * Hides the soft keyboard using the window token of the given EditText.
	 */
	void hideKeyboard(EditText editText) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); // 隐藏键盘
	}
}
