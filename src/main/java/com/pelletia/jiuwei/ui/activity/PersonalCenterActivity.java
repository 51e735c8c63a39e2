/*
 * Shows the signed-in user's profile from UserManager and lets the user edit the nickname, the
 * gender and the value in phoneText through dialogs. onCreate runs initViews, which binds the
 * views and calls loadUserInfo; loadUserInfo copies the nickname, sex and birthday into the fields
 * nickname, authStatus and phoneNumber. bindListeners then attaches a click listener to each row.
 * Those three fields are what updateUserInfo sends to ApiRequests.modifyUserInfo, so they hold the
 * values a save submits. The stopped flag is set in onStop and cleared in onResume, and it keeps
 * every dialog method from showing anything while the activity is stopped.
 */
package com.pelletia.jiuwei.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.ApiRequests;
import app.data.UserManager;
import app.imageloader.ImageLoader;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.UserInfo;
import com.pelletia.jiuwei.bean.UserInfoResult;
import com.pelletia.jiuwei.widget.CircleImageView;
import com.pelletia.jiuwei.widget.PhotoPickerPopup;

/**
 * 个人中心
 * 
 * 
 */
public class PersonalCenterActivity extends BaseActivity{
	private ImageView backButton;
	private TextView titleText;
	private RelativeLayout nicknameLayout;
	private RelativeLayout genderLayout;
	private RelativeLayout phoneLayout;
	private RelativeLayout signLayout;
	private CircleImageView avatarImage;
	private ImageView vipIcon;
	private TextView nameText;
	private TextView addressText;
	private TextView emailText;
	private TextView badgeText;
	private Boolean ready = false;
	/**
	 * Nickname, sex code and birthday value from UserInfo, first filled by loadUserInfo and sent
	 * as the three arguments of modifyUserInfo.
	 */
	String nickname = "";
	String authStatus = "";
	String phoneNumber = "";
	TextView authText;
	TextView phoneText;
	RelativeLayout loadingLayout;

	/**
	 * Set to true once the nickname dialog has been shown; nothing in this class sets it back.
	 */
	Boolean editing = false;
	
	PhotoPickerPopup loadingDialog;
	/**
	 * True between onStop and onResume; showTipDialog, showGenderDialog and showNicknameDialog
	 * return without showing anything while it is true.
	 */
	private Boolean stopped = false;

	/**
	 * Static forwarder that hides the soft keyboard for the given EditText through the activity's
	 * hideKeyboard.
	 */
	static void access$3500(PersonalCenterActivity activity, EditText text) {
		activity.hideKeyboard(text);
	}

	/**
	 * Copies the text of phoneText into phoneNumber. Only when it differs from the stored birthday
	 * value does it show the loading layout and send the update, so an unchanged value makes no
	 * request.
	 */
	public void checkPhoneChanged() {
		// 校验数据项是否有变更
		phoneNumber = phoneText.getText().toString();
		if(!phoneNumber.equals(UserManager.getInstance().getUserInfo().getBirthday())){
			loadingLayout.setVisibility(View.VISIBLE);
			updateUserInfo();
		}
	}

	/**
	 * Sends the current nickname, authStatus and phoneNumber fields; UpdateUserInfoCallback
	 * receives the response parsed as UserInfoResult.
	 */
	final void updateUserInfo() {
		// 调用更新用户信息接口
		ApiRequests.modifyUserInfo(nickname, authStatus, phoneNumber).execute(new UpdateUserInfoCallback(this, UserInfoResult.class));
	}
	
	/**
	 * Refreshes the name, gender and phoneText views from the stored UserInfo without touching the
	 * nickname, authStatus and phoneNumber fields, unlike loadUserInfo.
	 */
	protected void bindSessionInfo() {
		String nickText = UserManager.getInstance().getUserInfo().getNickname();
		String sexCode = UserManager.getInstance().getUserInfo().getSex();
		String birthText = UserManager.getInstance().getUserInfo().getBirthday();
		nameText.setText(nickText);
		// Sex code "0" or the literal string "null" shows the unset label, and "1" shows male; any
		// other value, including "2", shows female.
		if ("0".equals(sexCode) || "null".equals(sexCode)) {
			authText.setText(getResources().getString(R.string.personal_index_gender_unsetting));
		} else if ("1".equals(sexCode)) {
			authText.setText(getResources().getString(R.string.person_center_sex_male));
		} else {
			authText.setText(getResources().getString(R.string.personal_index_gender_female));
		}
		// Concatenating with an empty string turns a null birthday into the text "null", whereas
		// loadUserInfo shows an empty field for the string "null".
		phoneText.setText(birthText+"");
	}

	/**
	 * Loads the avatar from the server host plus the small head picture path, copies the editable
	 * values into the fields, and fills every profile view.
	 */
	protected void loadUserInfo() {
		UserInfo info = UserManager.getInstance().getUserInfo();
		ImageLoader.load(this, avatarImage, ApiRequests.getServerHost()+info.getSmallheadpic());
		nickname = info.getNickname();
		authStatus = info.getSex();
		phoneNumber = info.getBirthday();
		nameText.setText(nickname);
		if ("0".equals(authStatus) || "null".equals(authStatus)) {
			authText.setText(getResources().getString(R.string.personal_index_gender_unsetting));
		} else if ("1".equals(authStatus)) {
			authText.setText(getResources().getString(R.string.person_center_sex_male));
		} else {
			authText.setText(getResources().getString(R.string.personal_index_gender_female));
		}
		// The server's literal "null" string is shown as an empty field.
		if ("null".equals(phoneNumber)) {
			phoneText.setText("");
		} else {
			phoneText.setText(phoneNumber);
		}

		// A nice number that is neither empty nor "null" is shown in the menu colour; otherwise
		// the room number is shown in the list-number colour.
		if(!"".equals(info.getNiceno())&&!"null".equals(info.getNiceno())){
			emailText.setText(info.getNiceno());
			emailText.setTextColor(getResources().getColor(R.color.color_software_menu));
		} else {
			emailText.setText(info.getRoomno());
			emailText.setTextColor(getResources().getColor(R.color.color_music_list_item_num));
		}
		// Vip id "0" or "null" marks a normal user and shows the badge text. "1" shows the
		// first-level icon and any other value the second-level icon, and both hide the badge.
		if("0".equals(info.getVipid())||"null".equals(info.getVipid())){
			// 普通用户
			vipIcon.setImageResource(R.drawable.user_vip_normal);
			badgeText.setVisibility(View.VISIBLE);
		} else{
			// vip用户
			badgeText.setVisibility(View.GONE);
			if("1".equals(info.getVipid())){
				// 一级vip
				vipIcon.setImageResource(R.drawable.user_vip_1);
			} else{
				// 二级vip
				vipIcon.setImageResource(R.drawable.user_vip_2);
			}
		
		}
		addressText.setText(info.getUsername());
	}

	/* 自定义弹出Dialog */
	@SuppressWarnings("deprecation")
	public void showTipDialog(int source, String msg) {
		// source picks the message. 0 shows msg, or the network error text when msg is null; 1
		// shows the update success text and 2 the update failure text. Any other value shows the
		// network error text, and every text taken from resources gets a leading newline.
		if (!stopped) {
			final Dialog dialog = new Dialog(this, R.style.load_dialog_style);
			dialog.show();
			dialog.getWindow().setContentView(R.layout.popup_alert);
			TextView contentText = (TextView) dialog.getWindow().findViewById(R.id.msg_text);
			TextView closeButton = (TextView) dialog.getWindow().findViewById(R.id.dialog_cancel_button);
			switch (source) {
			case 0:
				if (msg == null) {
					contentText.setText("\n" + getResources().getString(R.string.toast_personal_center_network_error));
				} else {
					contentText.setText(msg);
				}
				break;
			case 1:
				contentText.setText("\n" + getResources().getString(R.string.toast_personal_center_phone_update_successfull));
				break;
			case 2:
				contentText.setText("\n" + getResources().getString(R.string.toast_personal_center_phone_update_failed));
				break;
			default:
				contentText.setText("\n" + getResources().getString(R.string.toast_personal_center_network_error));
				break;
			}
			// The close button gets a DismissDialogClickListener that holds this dialog.
			closeButton.setOnClickListener(new DismissDialogClickListener(this, dialog));
		}
	}

	/* 自定义弹出Dialog */
	@SuppressWarnings("deprecation")
	final void showGenderDialog() {
		if (!stopped) {
			final Dialog dialog = new Dialog(this, R.style.load_dialog_style);
			dialog.show();
			dialog.getWindow().setContentView(R.layout.popup_gender);
			RadioGroup genderGroup = (RadioGroup) dialog.getWindow().findViewById(R.id.gender_group);
			RadioButton maleOption = (RadioButton) dialog.getWindow().findViewById(R.id.gender_male);
			RadioButton femaleOption = (RadioButton) dialog.getWindow().findViewById(R.id.gender_female);
			TextView cancelButton = (TextView) dialog.getWindow().findViewById(R.id.dialog_cancel_button);
			TextView confirmButton = (TextView) dialog.getWindow().findViewById(R.id.dialog_confirm_button);
			
			// Female is preselected only when authStatus is "2"; every other code, including
			// unset, preselects male. The option is checked before the change listener is
			// attached, so this initial selection does not reach GenderCheckedListener.
			if (!"2".equals(authStatus)) {
				maleOption.setChecked(true);
			} else {
				femaleOption.setChecked(true);
			}
			genderGroup.setOnCheckedChangeListener(new GenderCheckedListener(this));
			cancelButton.setOnClickListener(new CancelDialogClickListener(this, dialog));
			confirmButton.setOnClickListener(new PersonalCenterDialogClickListener(this, dialog));
		}
	}

	/* 自定义弹出Dialog */
	@SuppressWarnings("deprecation")
	final void showNicknameDialog() {
		// setCancelable(false) means the back key cannot close this editor, so only the cancel or
		// confirm button listeners end it.
		if (!stopped) {
			final Dialog dialog = new Dialog(this, R.style.load_dialog_style);
			// 返回键是否生效
			dialog.setCancelable(false);
			dialog.show();
			dialog.getWindow().setContentView(R.layout.popup_add_subject);
			TextView titleText = (TextView) dialog.getWindow().findViewById(R.id.popup_name_text);
			final EditText contentEdit = (EditText) dialog.getWindow().findViewById(R.id.popup_content_edit);
			TextView cancelButton = (TextView) dialog.getWindow().findViewById(R.id.dialog_cancel_button);
			TextView confirmButton = (TextView) dialog.getWindow().findViewById(R.id.dialog_confirm_button);
			
			titleText.setText(getResources().getString(R.string.personal_index_nickname));
			contentEdit.setText(nickname);
			// The caret goes to the end of the text shown in the edit box, which is empty when the
			// nickname is null.
			contentEdit.setSelection(contentEdit.getText().length());// 设置光标位置
			editing = true;
			cancelButton.setText(getResources().getString(R.string.alert_cancel));
			confirmButton.setText(getResources().getString(R.string.alert_submit));
	
			// The text watcher and both button listeners receive the EditText, and the buttons
			// also receive the dialog so they can close it.
			contentEdit.addTextChangedListener(new PasswordLengthWatcher(this, contentEdit));
			cancelButton.setOnClickListener(new NameSaveClickListener(this, contentEdit, dialog));
			confirmButton.setOnClickListener(new NameConfirmClickListener(this, contentEdit, dialog));
		}
	}

	/**
	 * Hides the soft keyboard using the window token of the given EditText; the flags value 0 adds
	 * no extra conditions.
	 */
	void hideKeyboard(EditText editText) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); // 隐藏键盘
	}

	@Override
	public void onResume() {
		super.onResume();
		// Clears the stopped flag so dialogs can show again, and reloads the avatar from the
		// current UserInfo each time the activity resumes.
		stopped = false;
		ImageLoader.load(this, avatarImage, ApiRequests.getServerHost()+UserManager.getInstance().getUserInfo().getSmallheadpic());
	}

	
	@Override
	protected void onStop() {
		super.onStop();
		stopped = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_center);
		// initViews must run before bindListeners, because the listeners are attached to the views
		// it looks up.
		initViews();
		bindListeners();
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.back_button);
		titleText = (TextView) findViewById(R.id.page_title_text);
		nicknameLayout = (RelativeLayout) findViewById(R.id.user_nickname_layout);
		genderLayout = (RelativeLayout) findViewById(R.id.user_sex_layout);
		phoneLayout = (RelativeLayout) findViewById(R.id.user_phone_layout);
		signLayout = (RelativeLayout) findViewById(R.id.user_sign_layout);
		avatarImage = (CircleImageView) findViewById(R.id.head_img);
		vipIcon = (ImageView) findViewById(R.id.vip_grade_img);
		nameText = (TextView) findViewById(R.id.user_nickname_text);
		emailText = (TextView) findViewById(R.id.user_intro);
		badgeText = (TextView) findViewById(R.id.level_text);
		addressText = (TextView) findViewById(R.id.user_city_text);
		authText = (TextView) findViewById(R.id.cell_subtitle);
		phoneText = (TextView) findViewById(R.id.phone_text);
		loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
		loadUserInfo();
	}

	private void bindListeners() {
		// Each row gets its own listener object holding this activity.
		backButton.setOnClickListener(new PersonalCenterBackListener(this));
		nicknameLayout.setOnClickListener(new ShowPopupClickListener(this));
		genderLayout.setOnClickListener(new ProfileActionClickListener(this));
		phoneLayout.setOnClickListener(new GenderDialogClickListener(this));
		signLayout.setOnClickListener(new ShowInputDialogClickListener(this));
	}

}
