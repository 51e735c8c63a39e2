/*
 * Shows one shop item, either a VIP plan or a guard passed in by start(), lets the user buy it,
 * and reports the outcome in a dialog. readIntent must run before initViews. It turns the
 * goodsType code into goodsKind (1001 becomes 1, 1004 becomes 4, anything else stays 0) and copies
 * the item's fields, which initViews then uses to size, mark and label the page. For kinds 1 and
 * 4, initViews also requests the privilege list, which handlePrivilegeResult renders. loadIfNeeded
 * sends the purchase for every kind except 4, handleBuyResult maps the reply status to one of four
 * dialog kinds, and isStopped keeps dialogs off a stopped screen.
 */
package com.pelletia.jiuwei.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.PrivilegeAdapter;
import app.api.ApiRequests;
import app.data.UserManager;
import app.imageloader.ImageLoader;
import app.common.ScreenUtils;
import app.util.CommonUtils;
import app.util.ListViewUtils;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.MyApplication;
import com.pelletia.jiuwei.application.UserPrefs;
import com.pelletia.jiuwei.bean.BasicBean;
import com.pelletia.jiuwei.bean.CommonBean;
import com.pelletia.jiuwei.bean.MallGuardBean;
import com.pelletia.jiuwei.bean.MallVipBean;
import com.pelletia.jiuwei.bean.PrivilegeInfoBean;
import com.pelletia.jiuwei.bean.PrivilegeInfoBeanResult;

import java.util.ArrayList;
import java.util.List;

public class MallDetailActivity extends BaseActivity {

	private ImageView backButton;
	private TextView titleText;

	/** good info */
	private RelativeLayout imageLayout;
	private ImageView goodsImageView;
	private ImageView vipMark;
	private ImageView hotMark;
	private TextView nameText;
	private TextView descText;
	private TextView priceView;
	private TextView labelOne;
	private TextView labelTwo;

	/** attributes */
	private LinearLayout attributesLayout;
	/**
	 * These are package-private, so classes in this package, such as the quantity listeners built
	 * with this activity in bindListeners, can reach them.
	 */
	TextView decreaseButton;
	TextView quantityText;
	TextView increaseButton;

	/** list */
	private RelativeLayout privilegeLayout;
	private ListView privilegeList;
	private TextView emptyText;
	private ProgressBar loadingBar;
	private List<PrivilegeInfoBean> privileges;
	private PrivilegeAdapter privilegeAdapter;

	/** footer */
	private RelativeLayout priceLayout;
	private RelativeLayout countLayout;
	TextView totalPrice;
	private TextView unitText;
	private TextView buyButton;
	
	private TextView noticeText;
	private View divider;
	
	/**
	 * Stays 0 until readIntent sees a known goodsType. It drives the layout choices in initViews
	 * and decides whether loadIfNeeded buys.
	 */
	private int goodsKind = 0;
	/**
	 * Read from the intent with -1 as the default. start() puts no position, so it stays -1 when
	 * the screen is opened that way.
	 */
	private int position = -1;

	private String goodsId;
	private String goodsName;
	private String goodsDesc;
	private String goodsImage;
	String goodsPrice;
	/**
	 * Only the VIP branch sets this. For guards it stays null, so the hot mark is hidden.
	 */
	private String isHot;

	BasicBean goods;
	String goodsType;
	
	/**
	 * Sent as the second argument of the purchase request; it starts at 1.
	 */
	int pageNumber = 1;

	RelativeLayout loadingLayout;
	
	private Boolean isStopped = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_good_detail);
		// set up views and listeners
		readIntent();
		initViews();
		bindListeners();
	}

	private void readIntent() {
		// getExtras() is used directly, so the intent must carry extras; start() always supplies
		// goodsInfo and goodsType.
		goods = (BasicBean) getIntent().getExtras()
				.getSerializable("goodsInfo");
		goodsType = getIntent().getStringExtra("goodsType");
		if ("1001".equals(goodsType)) { // vip
			goodsKind = 1;
			// The cast depends on the caller passing a MallVipBean with type 1001. Any other bean
			// throws ClassCastException here.
			MallVipBean vipBean = (MallVipBean) goods;
			goodsId = vipBean.getVipid();
			goodsName = vipBean.getVipname();
			goodsDesc = vipBean.getVipdesc();
			goodsImage = vipBean.getAppbigviplogo();
			goodsPrice = vipBean.getVipprice();
			isHot = vipBean.getIshot();
		}
		if ("1004".equals(goodsType)) { // 守护
			goodsKind = 4;
			// The same contract applies for 1004: goods must be a MallGuardBean. Guards carry no
			// hot flag.
			MallGuardBean vipBean = (MallGuardBean) goods;
			goodsId = vipBean.getGuardid();
			goodsName = vipBean.getGdname();
			goodsDesc = vipBean.getGddesc();
			goodsImage = vipBean.getGdbrand();
			goodsPrice = vipBean.getGdprice();
		}
		position = getIntent().getIntExtra("position", -1);
	}

	private void initViews() {
		/** header */
		backButton = (ImageView) findViewById(R.id.img_back);
		titleText = (TextView) findViewById(R.id.txt_title);

		/** good info */
		imageLayout = (RelativeLayout) findViewById(R.id.image_layout);
		goodsImageView = (ImageView) findViewById(R.id.image_good);
		vipMark = (ImageView) findViewById(R.id.image_vip);
		hotMark = (ImageView) findViewById(R.id.image_hot);
		nameText = (TextView) findViewById(R.id.text_name);
		descText = (TextView) findViewById(R.id.text_desc);
		priceView = (TextView) findViewById(R.id.text_price);
		divider = (View)findViewById(R.id.ig_white);
		labelOne = (TextView) findViewById(R.id.text_label);
		labelTwo = (TextView) findViewById(R.id.text_label2);

		/** attributes */
		attributesLayout = (LinearLayout) findViewById(R.id.linear_attributes);
		decreaseButton = (TextView) findViewById(R.id.text_decrease);
		quantityText = (TextView) findViewById(R.id.text_quantity);
		increaseButton = (TextView) findViewById(R.id.text_market);

		/** list */
		privilegeLayout = (RelativeLayout) findViewById(R.id.layout_list);
		privilegeList = (ListView) findViewById(R.id.list_place);
		emptyText = (TextView) findViewById(R.id.text_error);
		loadingBar = (ProgressBar) findViewById(R.id.progressbar_loading);

		/** footer */
		totalPrice = (TextView) findViewById(R.id.text_total_price);
		unitText = (TextView) findViewById(R.id.text_unit);
		buyButton = (TextView) findViewById(R.id.text_buy);
		priceLayout = (RelativeLayout) findViewById(R.id.layout_price);
		countLayout = (RelativeLayout) findViewById(R.id.relative_count);
		
		noticeText = (TextView)findViewById(R.id.text_notice);
		
		loadingLayout = (RelativeLayout) findViewById(R.id.layout_loading);
		loadingLayout.setVisibility(View.GONE);
		
		/** set by default */
		privilegeLayout.setVisibility(View.GONE);
		loadingBar.setVisibility(View.GONE);
		
		// The image area is half the screen width tall. The square image inside it is that half
		// minus 15/320 of the width, so on a 720 px screen each side is 360 - 33 = 327 px.
		LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth()*16/32);
		imageLayout.setLayoutParams(layout);
		android.widget.RelativeLayout.LayoutParams image = (android.widget.RelativeLayout.LayoutParams)goodsImageView.getLayoutParams();
		image.width = ScreenUtils.getScreenWidth()*16/32 - ScreenUtils.getScreenWidth()*15/320;
		image.height = ScreenUtils.getScreenWidth()*16/32 - ScreenUtils.getScreenWidth()*15/320;
		goodsImageView.setLayoutParams(image);
		
		// Guards hide the divider, both labels and the quantity controls, and show the notice
		// text. They also keep the buy button's text from the layout.
		if (goodsKind == 4) { // guard
			divider.setVisibility(View.GONE);
			labelOne.setVisibility(View.GONE);
			labelTwo.setVisibility(View.GONE);
			attributesLayout.setVisibility(View.GONE);
			noticeText.setVisibility(View.VISIBLE);
		} else {
			divider.setVisibility(View.VISIBLE);
			labelTwo.setVisibility(View.VISIBLE);
			attributesLayout.setVisibility(View.VISIBLE);
			buyButton.setText(getResources().getString(R.string.mall_buy));
			noticeText.setVisibility(View.GONE);
		}
		// Only a non-empty price is converted to its integer text. A null or empty price is shown
		// unchanged, both on the item and as the starting total.
		if (goodsPrice != null && !"".equals(goodsPrice)) {
			goodsPrice = CommonUtils.toIntegerString(goodsPrice);
		}
		priceView.setText(goodsPrice);
		decreaseButton.setTextColor(getResources().getColor(R.color.color_gray));
		totalPrice.setText(goodsPrice);	
		nameText.setText(goodsName);
		if (!"".equals(goodsDesc)) {
			descText.setText(goodsDesc);
		}
		// set title and request data
		titleText.setText(goodsName);
		// Kinds 0, 1 and 4 load the image from the server host plus the image path, with a
		// placeholder. Kind 2 parses the image value as an integer to pick a bundled drawable and
		// shows the VIP mark. Any other kind hides the list, price and count areas.
		switch (goodsKind) {
		case 0:
			ImageLoader.loadWithPlaceholder(this, goodsImageView,
					ApiRequests.getServerHost() + goodsImage,
					R.drawable.default_small_bg);
			vipMark.setVisibility(View.GONE);
			if ("1".equals(isHot)) {
				hotMark.setVisibility(View.VISIBLE);
			} else {
				hotMark.setVisibility(View.GONE);
			}
			break;
		case 1:
			/** vip */
			ImageLoader.loadWithPlaceholder(this, goodsImageView,
					ApiRequests.getServerHost() + goodsImage,
					R.drawable.default_small_bg);
			vipMark.setVisibility(View.GONE);
			if ("1".equals(isHot)) {
				hotMark.setVisibility(View.VISIBLE);
			} else {
				hotMark.setVisibility(View.GONE);
			}
			break;
		case 2:
			if (goodsImage != null
					&& Integer.valueOf(goodsImage).intValue() > 6) {
				goodsImageView.setImageResource(R.drawable.aristo_gif2);
			} else{
				goodsImageView.setImageResource(R.drawable.aristo_gif1);
			}
			vipMark.setVisibility(View.VISIBLE);
			if ("1".equals(isHot)) {
				hotMark.setVisibility(View.VISIBLE);
			} else {
				hotMark.setVisibility(View.GONE);
			}
			break;
		case 4:
			/** 守护*/
			ImageLoader.loadWithPlaceholder(this, goodsImageView,
					ApiRequests.getServerHost() + goodsImage,
					R.drawable.default_small_bg);
			vipMark.setVisibility(View.GONE);
			if ("1".equals(isHot)) {
				hotMark.setVisibility(View.VISIBLE);
			} else {
				hotMark.setVisibility(View.GONE);
			}
			break;

		default:
			privilegeLayout.setVisibility(View.GONE);
			priceLayout.setVisibility(View.GONE);
			countLayout.setVisibility(View.GONE);
			break;
		}
		// load privileges
		if (goodsKind == 1 || goodsKind == 4) {
			// Maps kind 1 to privilege type "0" and kind 4 to "1". The null starting value is
			// never sent, because only those two kinds reach this point.
			String kind = goodsKind == 1 ? "0" : null;
			kind = goodsKind == 4 ? "1" : kind;
			loadPrivileges(kind, String.valueOf(goodsId));
		}
	}

	private void loadPrivileges(String kind, String id) {
		// Sends the privilege type and item id together with the user id stored in UserPrefs.
		ApiRequests.getPrivileges(kind, id, UserPrefs.userId.get())
				.execute(new PrivilegeInfoCallback(this, PrivilegeInfoBeanResult.class));
	}

	protected void handlePrivilegeResult(PrivilegeInfoBeanResult result) {
		// All three list views are hidden first, so a failed reply leaves only the toast on
		// screen.
		privilegeLayout.setVisibility(View.GONE);
		loadingBar.setVisibility(View.GONE);
		emptyText.setVisibility(View.GONE);
		if (result.getStatus() == 200) {
			// show privilege layout
			privilegeLayout.setVisibility(View.VISIBLE);
			privileges = result.getPrivileges();
			// A null or empty list is replaced by a new empty list, so the adapter always receives
			// a non-null list.
			if (privileges == null || privileges.size() == 0) {
				privileges = new ArrayList<PrivilegeInfoBean>();
			} else {
				emptyText.setVisibility(View.GONE);
			}
			privilegeAdapter = new PrivilegeAdapter(this, privileges);
			privilegeList.setAdapter(privilegeAdapter);
			// Runs after setAdapter, so it works on the rows just set.
			ListViewUtils.setListViewHeight(privilegeList);
		} else {
			String content = getString(R.string.common_error_hint);
			if (result.getMessage() != null) {
				content = result.getMessage();
			}
			showToast(content);
		}
	}

	private void bindListeners() {
		backButton.setOnClickListener(new FinishMallClickListener(this));
		decreaseButton.setOnClickListener(new QuantityDecreaseClickListener(this));
		increaseButton.setOnClickListener(new QuantityIncreaseClickListener(this));
		buyButton.setOnClickListener(new MallBuyClickListener(this));
	}

	protected void loadIfNeeded() {
		// Guards (kind 4) never send a purchase from here.
		if(goodsKind != 4){
			requestBuyItem();
		}
	}
	
	private void requestBuyItem(){
		
		// Shows the loading overlay before requesting the purchase of goodsId and goodsName.
		loadingLayout.setVisibility(View.VISIBLE);
		ApiRequests.buyItem(1, pageNumber, goodsId, goodsName)
				.execute(new CommonBeanCallback(this, CommonBean.class));

	}
	
	protected void handleBuyResult(CommonBean buyResult) {
		switch (buyResult.getStatus()) {
			case 200: {
				// On success the returned balance is stored. A VIP purchase (type 1001) also
				// records goodsId as the user's VIP id before the success dialog appears.
				UserPrefs.balance.set(buyResult.getBalance());
				String message = getString(R.string.mall_buy_success);
				if("1001".equals(goodsType)){
					UserManager.getInstance().setVipid(goodsId);
				}
				showDialog(1, message);
				break;
			}
			// 400001 sends the user to WelcomeLoginActivity and closes all other activities.
			// 405001 and 405002 show the server's message in dialogs 7 and 15. Any other status
			// shows the generic failure text in dialog 0.
			case 400001:
				startActivity(new Intent(this, WelcomeLoginActivity.class));
				MyApplication.getInstance().finishAllActivities();
				break;
			case 405001:
				showDialog(7, buyResult.getMessage());
				break;
			case 405002:
				showDialog(15, buyResult.getMessage());
				break;
			default:
				showDialog(0, getResources().getString(R.string.mall_buy_fail));
				break;
		}
	
	}
	
	private void showDialog(int kind, String message) {
		// No dialog is shown between onStop and the next onResume, so a reply that arrives while
		// the screen is stopped produces no dialog.
		if(!isStopped){
			Dialog dialog = new Dialog(this, R.style.Theme_Transparent);
			dialog.show();
			dialog.getWindow().setContentView(R.layout.dialog_charge);
			ImageView pic = (ImageView) dialog.getWindow().findViewById(R.id.pic);
			TextView noticeText = (TextView) dialog.getWindow().findViewById(R.id.notice_text);
			TextView confirm = (TextView) dialog.getWindow().findViewById(R.id.confirm);
			// A leading newline pushes the message down one line.
			noticeText.setText("\n"+message);
			// Kind 1 shows the success picture with the charge text. Kinds 7 and 15 and any other
			// kind show the failure picture, with the sure, confirm_replace or charge text.
			switch(kind){
			case 1:
				pic.setImageResource(R.drawable.dialog_chong_true);
				confirm.setText(getResources().getString(R.string.charge));
				break;
			case 7:
				pic.setImageResource(R.drawable.dialog_chong_fail); 
				confirm.setText(getResources().getString(R.string.sure));
				break;
			case 15:
				pic.setImageResource(R.drawable.dialog_chong_fail); 
				confirm.setText(getResources().getString(R.string.confirm_replace));
				break;
			default:
				pic.setImageResource(R.drawable.dialog_chong_fail); 
				confirm.setText(getResources().getString(R.string.charge));
				break;
			}
			// The listener receives both the kind and the dialog it belongs to.
			confirm.setOnClickListener(new MallDialogClickListener(this, kind, dialog));
		}
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		isStopped = false;
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		isStopped = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Puts the item in as a serializable extra along with its type code; readIntent reads both
	 * back under the same keys.
	 */
	public static void start(Context ctx, BasicBean data, String type) {
		Intent intent = new Intent(ctx, MallDetailActivity.class);
        intent.putExtra("goodsInfo", data);
        intent.putExtra("goodsType", type);
        ctx.startActivity(intent);
	}

}
