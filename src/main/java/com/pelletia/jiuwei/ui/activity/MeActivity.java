/*
 * Builds the personal page: initViews binds the views and loads the two icon-name lists,
 * loadUserInfo sends a profile request whose callback is given this activity, and setListener
 * wires the taps. showUserInfo fills the header from a UserInfo plus the balance and friend count
 * kept in UserPrefs. onResume calls it with the copy held by UserManager each time the screen
 * returns, then shows the message dot only when StatusHolder's value is above zero. The back key
 * is consumed and switches the host tab to live instead of closing the screen.
 */
package com.pelletia.jiuwei.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.ApiRequests;
import app.data.StatusHolder;
import app.data.UserManager;
import app.imageloader.ImageLoader;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.MyApplication;
import com.pelletia.jiuwei.application.UserPrefs;
import com.pelletia.jiuwei.bean.UserInfo;
import com.pelletia.jiuwei.widget.CircleImageView;

import app.level.IconNameList;

import java.util.List;

/**
 * 个人设置界面
 * 
 * 
 */
public class MeActivity extends BaseActivity {
	// 返回
	private ImageView backButton;
	// 个人名称
	private TextView nameView;
	// 头像
	private CircleImageView avatarView;

	private ImageView levelBadge;

	private ImageView vipBadge;
	// 性别
	private ImageView genderIcon;

	private TextView idView;

	private TextView balanceView;

	private TextView walletView;

	// 签名
	private TextView signatureView;
	// 授权认证
	private ImageView verifiedIcon;

	private RelativeLayout settingsRow;
	// 设置
	private ImageView settingsIcon;
	private LinearLayout firstMenuRow;
	// 消息
	private LinearLayout secondMenuRow;

	private LinearLayout thirdMenuRow;
	// 关注
	private RelativeLayout fourthMenuRow;

	private RelativeLayout fifthMenuRow;
	// 说明
	private RelativeLayout sixthMenuRow;
	// 车的绑定
	private RelativeLayout bindRow;
	// 消息提示
	private ImageView messageBadge;

	private TextView rulesView;
	// 图标名字
	private IconNameList iconResolver;
	// 图标名字list
	private List<String> levelIcons;
	// 图标名字list
	private List<String> vipIcons;
	protected String tag = MeActivity.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_me_layout);
		// initViews has to run before loadUserInfo and setListener, since both use the fields it
		// assigns.
		initViews();
		loadUserInfo();
		setListener();
	}

	// 初始化View
	private void initViews() {
		// 左上角的返回按钮
		backButton = (ImageView) findViewById(R.id.back_bg_iv);
		// 设置的按钮-背景框
		settingsRow = (RelativeLayout) findViewById(R.id.right_setting_rl);
		// 设置按钮
		settingsIcon = (ImageView) findViewById(R.id.setting_iv);
		// 用户头像
		avatarView = (CircleImageView) findViewById(R.id.user_avatar_iv);
		// 用户认证
		verifiedIcon = (ImageView) findViewById(R.id.star_iv);

		genderIcon = (ImageView) findViewById(R.id.sex_iv);
		// ID
		idView = (TextView) findViewById(R.id.userid_tv);

		levelBadge = (ImageView) findViewById(R.id.level_iv);
		// VIP 前面的那个小图标
		vipBadge = (ImageView) findViewById(R.id.vip_icon_iv);
		// 金额
		balanceView = (TextView) findViewById(R.id.balance_tv);

		walletView = (TextView) findViewById(R.id.focus_tv);

		nameView = (TextView) findViewById(R.id.nickname_tv);

		firstMenuRow = (LinearLayout) findViewById(R.id.my_live_room);
		// 消息
		secondMenuRow = (LinearLayout) findViewById(R.id.message_ll);

		thirdMenuRow = (LinearLayout) findViewById(R.id.driver_ll);

		sixthMenuRow = (RelativeLayout) findViewById(R.id.about_rl);

		fifthMenuRow = (RelativeLayout) findViewById(R.id.order_rl);
		// 绑定车的按钮
		bindRow = (RelativeLayout) findViewById(R.id.bind_cars_rl);

		signatureView = (TextView) findViewById(R.id.signature_tv);

		rulesView = (TextView) findViewById(R.id.rule_tv);

		fourthMenuRow = (RelativeLayout) findViewById(R.id.focus_rl);
		// 8 is the value of View.GONE, so the VIP badge starts hidden and only showUserInfo can
		// show it again.
		vipBadge.setVisibility(8);

		// 消息的小圈圈（红点）
		messageBadge = (ImageView) findViewById(R.id.back_remind_iv);
		// 读取图标名字
		iconResolver = new IconNameList();
		// 获取图标的names
		levelIcons = iconResolver.getBadgeNames();
		// vips的名字icon
		vipIcons = iconResolver.getLevelNames();
	}

	// 获取个人信息
	private void loadUserInfo() {
		// The reply goes to MeUserInfoCallback, which is given this activity.
		ApiRequests.getMyInformation().execute(new MeUserInfoCallback(this));
	}

	/**
	 * Reads userInfo before any null check, so callers must pass a non-null object. Several views
	 * take values other than their names suggest: idView shows the nickname, walletView the friend
	 * count from UserPrefs, and nameView the equipment count.
	 */
	protected void showUserInfo(UserInfo userInfo) {
		String followCount = UserPrefs.friendCount.get();

		String driversCount = userInfo.getEquipnumber();
		// 设置姓名
		String userName = userInfo.getNickname();
		// 等级
		String userLevel = userInfo.getUserlevel();

		String vipLevel = null;
		if (userInfo.getEmceeinfo() != null) {
			vipLevel = userInfo.getEmceeinfo().getEmceelevel();
		}
		// 小头像
		String userAvatarSm = userInfo.getSmallheadpic();
		String isMaster = userInfo.getIsemcee();
		// 余额
		long balance = UserPrefs.balance.get().longValue();

		String signature = userInfo.getSignature();

		// Concatenating with "" turns the long into text; for the signature it also means a
		// missing value shows the word null.
		balanceView.setText(balance + "");

		signatureView.setText(signature + "");

		idView.setText(userName + "");

		// 设置vip，及是否为主播
		if (vipLevel != null) {

			// Levels above 30 are capped at index 30, so level 45 uses vipIcons.get(30) while
			// level 7 uses vipIcons.get(7). The level text must parse as an integer, otherwise
			// Integer.valueOf throws NumberFormatException.
			String gradeIcon = "";
			// 如果res/drawable-mdpi 文件夹中没有资源文件,getResources().getIdentifier会返回0
			if ((Integer.valueOf(vipLevel)).intValue() > 30) {
				gradeIcon = vipIcons.get(30);
			} else {
				gradeIcon = vipIcons.get(Integer.valueOf(vipLevel).intValue());
			}

			int imageResId = getResources().getIdentifier(gradeIcon, "drawable", getPackageName());
			vipBadge.setImageResource(imageResId);
			// The badge is made visible and then hidden again unless isemcee is exactly "1", so
			// only emcees keep it.
			vipBadge.setVisibility(View.VISIBLE);
			if (!"1".equals(isMaster)) {
				vipBadge.setVisibility(View.GONE);
			}
		}

		if (userLevel != null) {

			// Same capping as the VIP badge but against levelIcons, the list from getBadgeNames:
			// level 31 or more maps to entry 30.
			String gradeIcon = "";
			// 如果res/drawable-mdpi 文件夹中没有资源文件,getResources().getIdentifier会返回0
			if ((Integer.valueOf(userLevel)).intValue() > 30) {
				gradeIcon = levelIcons.get(30);
			} else {
				gradeIcon = levelIcons.get(Integer.valueOf(userLevel).intValue());
			}

			int imageResId = getResources().getIdentifier(gradeIcon, "drawable", getPackageName());
			levelBadge.setImageResource(imageResId);
			levelBadge.setVisibility(View.VISIBLE);
		}

		// TextUtils.isEmpty covers both null and "", so either shows "0".
		walletView.setText(TextUtils.isEmpty(followCount) ? "0" : followCount);

		nameView.setText(TextUtils.isEmpty(driversCount) ? "0" : driversCount);

		// Without a small avatar path the stub drawable is shown; otherwise the path is relative
		// and is appended to the server host before loading.
		if (userAvatarSm == null) {
			avatarView.setImageResource(R.drawable.icon_stub);
		} else {
			String imageUrl = ApiRequests.getServerHost() + userAvatarSm;
            ImageLoader.load(MeActivity.this, avatarView, imageUrl);
		}
		// The verified star shows unless the verify info is "" or the literal text "null"; a Java
		// null value passes both equals checks and also shows the star.
		if (userInfo != null && !"".equals(userInfo.getVerifyInfo()) && !"null".equals(userInfo.getVerifyInfo())) {
			verifiedIcon.setVisibility(View.VISIBLE);
		} else {
			verifiedIcon.setVisibility(View.GONE);
		}

		// Sex "1" shows the male icon, "2" the female icon, and any other value, including null,
		// hides the icon.
		if ("1".equals(userInfo.getSex())) {
			genderIcon.setVisibility(View.VISIBLE);
			genderIcon.setImageResource(R.drawable.male);
		} else if ("2".equals(userInfo.getSex())) {
			genderIcon.setVisibility(View.VISIBLE);
			genderIcon.setImageResource(R.drawable.female);
		} else {
			genderIcon.setVisibility(View.GONE);
		}
	}

	// 设置监听器
	private void setListener() {
		backButton.setOnClickListener(new NoticesClickListener(this));

		settingsRow.setOnClickListener(new SettingClickListener(this));

		avatarView.setOnClickListener(new PersonalCenterClickListener(this));

		settingsIcon.setOnClickListener(new PersonalCenterEntryClickListener(this));

		firstMenuRow.setOnClickListener(new HistoryLookClickListener(this));
		// 我的消息
		secondMenuRow.setOnClickListener(new ChargeClickListener(this));

		rulesView.setOnClickListener(new WebViewClickListener(this));

		fourthMenuRow.setOnClickListener(new MyFavoriteClickListener(this));

		sixthMenuRow.setOnClickListener(new MyPrivilegesClickListener(this));

		thirdMenuRow.setOnClickListener(new MyXiuDouClickListener(this));
		// 车的绑定
		bindRow.setOnClickListener(new MyDrivesClickListener(this));

		fifthMenuRow.setOnClickListener(new BalanceHistoryClickListener(this));
	}

	// 提示窗口
	void showHintDialog(int syd) {
		final Dialog mDialog = new Dialog(this, R.style.my_tip_dialog);
		mDialog.show();
		mDialog.getWindow().setContentView(R.layout.activity_custom_tip_layout);
		TextView mContentView = (TextView) mDialog.getWindow().findViewById(R.id.content_title);
		TextView mOk = (TextView) mDialog.getWindow().findViewById(R.id.buy_ok_tv);
		switch (syd) {
		case 2:
			mContentView.setText("\n" + getResources().getString(R.string.tp_5));
			break;
		case 3:
			mContentView.setText("\n" + getResources().getString(R.string.tp_15));
			break;
		}
		mOk.setOnClickListener(new DialogDismissClickListener(this, mDialog));
	}

	@Override
	public void onResume() {
		// Redraws the header from UserManager's stored UserInfo every time the screen resumes.
		super.onResume();
		// 更新
		showUserInfo(UserManager.getInstance().getUserInfo());
		// 提示显示空间状态
		if (StatusHolder.getInstance().getValue() > 0) {
			messageBadge.setVisibility(View.VISIBLE);
		} else {
			messageBadge.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back checks the live radio button and switches the application's tab host to the
			// "live" tab, then returns true so the default handling is skipped; other keys go to
			// the superclass.
			MyApplication.getRadioGroup().check(R.id.rb_tab_live);
			MyApplication.getTabHost().setCurrentTabByTag("live");
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
