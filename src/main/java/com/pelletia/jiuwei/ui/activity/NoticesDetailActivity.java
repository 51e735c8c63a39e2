/*
 * Shows one message's title, date and content, passed in as a NoticeBean, and on open sends
 * delOrReadMessage for it with statusFlag. NoticesDetailUserInfoCallback delivers the reply to
 * handleResult. When statusFlag is "0", a successful reply removes the message from
 * NoticesActivity's static list and shows a confirmation dialog. The stopped flag, set by onStop
 * and cleared by onResume, keeps that dialog from opening while the screen is stopped.
 */
package com.pelletia.jiuwei.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.MyApplication;
import com.pelletia.jiuwei.bean.NoticeBean;
import com.pelletia.jiuwei.bean.UserInfoResult;
import com.pelletia.jiuwei.myview.MTextView;

import app.api.ApiRequests;

/**
 * 通知详细信息
 */
public class NoticesDetailActivity extends BaseActivity {

	private ImageView backButton;
	private TextView titleView;
	private ImageView shareButton;
	RelativeLayout loadingLayout;
	private String noticeId;
	private TextView noticeTitleView;
	private TextView noticeDateView;
	private MTextView contentView;
	private String noticeTitle;
	private String noticeDate;
	private String noticeContent;
	/**
	 * Second argument of delOrReadMessage; starts at "1", and handleResult acts on a success only
	 * when it is "0".
	 */
	String statusFlag = "1";
	private Boolean stopped = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notice_detail_main);
		readExtras();
		initViews();
		// readExtras must run before initViews, which displays the fields it fills, and initViews
		// before loadDetail, which uses loadingLayout.
		loadDetail();
		bindListeners();

	}

	final void loadDetail() {
		loadingLayout.setVisibility(View.VISIBLE);
		ApiRequests.delOrReadMessage(noticeId, statusFlag).execute(
				new NoticesDetailUserInfoCallback(this, UserInfoResult.class));
	}

	protected void handleResult(UserInfoResult result) {
		if (200 == result.getStatus()) {
			if ("0".equals(statusFlag)) {
				NoticesActivity.removeNotice(noticeId);
				showReadDialog();
			}

		} else if (400001 == result.getStatus()) {
			Intent intent = new Intent(getApplicationContext(),
					WelcomeLoginActivity.class);
			startActivity(intent);
			MyApplication.getInstance().finishAllActivities();
		} else {
			showToast(result.getMessage() != null ? result.getMessage() : getString(R.string.server_error));
		}

	}

	/**
	 * Opening the screen through here puts the NoticeBean under the "NoticeBean" key, the extra
	 * that readExtras requires.
	 */
	public static void start(Context context, NoticeBean noticeBean) {
		Intent intent = new Intent(context, NoticesDetailActivity.class);
		intent.putExtra("NoticeBean", noticeBean);
		context.startActivity(intent);
	}

	private void readExtras() {
		// Requires the "NoticeBean" extra; without it, extras or noticeBean is null and the reads
		// below throw.
		Bundle extras = getIntent().getExtras();
		NoticeBean noticeBean = (NoticeBean) extras
				.getSerializable("NoticeBean");
		noticeId = noticeBean.getMessageid();
		noticeTitle = noticeBean.getTitle();
		noticeDate = noticeBean.getCreatetime();
		noticeContent = noticeBean.getContent();
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.mine_fans_back_btn);
		titleView = (TextView) findViewById(R.id.title_text);
		shareButton = (ImageView) findViewById(R.id.right_button_view);
		noticeTitleView = (TextView) findViewById(R.id.notice_detail_title);
		noticeDateView = (TextView) findViewById(R.id.notice_detail_time);
		contentView = (MTextView) findViewById(R.id.notice_detail_content);
		loadingLayout = (RelativeLayout) findViewById(R.id.relLayout_loading);
		titleView.setText(getString(R.string.notices_detail));
		noticeTitleView.setText(noticeTitle);
		noticeDateView.setText(noticeDate);
		// The content is passed to MTextView through setMText as a SpannableString, not through
		// setText.
		SpannableString mySpannableStr = new SpannableString(noticeContent);
		contentView.setMText(mySpannableStr);
		contentView.setTextColor(getResources().getColor(R.color.color_333333));
	}

	private void bindListeners() {
		backButton.setOnClickListener(new NoticesDetailCloseListener(this));
		shareButton.setOnClickListener(new NoticesDetailResetListener(this));
	}

	private void showReadDialog() {
		if (!this.stopped) {
			final Dialog customDialog = new Dialog(this,
					R.style.CommonDialogStyle);
			customDialog.setCancelable(false);
			customDialog.show();
			customDialog.getWindow().setContentView(R.layout.message_dialog);
			TextView messageTextView = (TextView) customDialog.getWindow()
					.findViewById(R.id.label_message_text);
			TextView confirmTextView = (TextView) customDialog.getWindow()
					.findViewById(R.id.btn_confirm);
			// A leading newline is placed before the deletion-success text.
			String string = "\n"
					+ getString(R.string.notice_detail_delete_success);
			messageTextView.setText(string);
			confirmTextView.setText(getResources().getString(
					R.string.confirm_text));
			// The confirm button hands the dialog to NoticesDetailDismissListener.
			confirmTextView
					.setOnClickListener(new NoticesDetailDismissListener(this,
							customDialog));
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
		// Marks the screen as stopped so showReadDialog skips the dialog if the reply arrives now.
		this.stopped = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		// Back on its first key-down finishes the screen; repeated back events and back key-ups
		// are consumed (true is returned) and do nothing. Other keys get the default handling.
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_BACK:
			if (event.getAction() == KeyEvent.ACTION_DOWN
					&& event.getRepeatCount() == 0) {
				finish();
			}
			break;
		default:
			ret = super.onKeyDown(keyCode, event);
			break;
		}
		return ret;
	}

}
