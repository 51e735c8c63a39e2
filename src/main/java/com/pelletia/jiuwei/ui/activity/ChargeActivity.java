/*
 * This is the recharge screen. It shows the user's balance, loads the recharge options from
 * RechargeCache and lists them. It swaps a payment-channel fragment into fragment_container
 * according to the chosen option's recharge type. onCreate builds the views, starts the fetch and
 * registers SmsSentReceiver for the sent_charge_sms action, which onDestroy unregisters. When the
 * details arrive, onDetailsLoaded fills the list, selects the first entry and calls showStep(1).
 * Each channel fragment is created at most once and reused on later selections.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.RechargeDetailAdapter;
import app.telrorio.ui.AliPayChargeFragment;
import app.telrorio.ui.RechargeFragment;
import app.telrorio.ui.SmsChargeFragment;
import app.telrorio.ui.WebChargeFragment;
import app.data.RechargeCache;
import app.data.UserManager;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.UserPrefs;
import com.pelletia.jiuwei.bean.RechargeBeanResult;
import com.pelletia.jiuwei.bean.RechargeDetailBean;

import app.common.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class ChargeActivity extends BaseActivity {

	/**
	 * There is one field per recharge type code: "0", "1", "2", "3", "4" and "10". Types "3" and
	 * "4" both use SmsChargeFragment but keep separate instances.
	 */
	private RechargeFragment channelZero;
	private RechargeFragment channelOne;
	private WebChargeFragment channelTwo;
	private SmsChargeFragment channelThree;
	SmsChargeFragment channelFour;
	private AliPayChargeFragment channelTen;
	/**
	 * This starts true and is read through isAgreed. ChargeCheckedListener receives this activity,
	 * for the agree check box.
	 */
	boolean agreed = true;
	/**
	 * This is public so that code outside this class can send the broadcast that SmsSentReceiver
	 * listens for.
	 */
	public static final String ACTION_SENT_CHARGE_SMS = "sent_charge_sms";

	private ImageView backButton;
	private TextView balanceText;
	private CheckBox agreeCheckBox;
	private TextView payButton;
	private ListView amountList;
	RechargeDetailAdapter amountAdapter;
	ImageView nextButton;
	RelativeLayout rechargeLayout;
	RelativeLayout loadingLayout;
	TextView nextText;
	private List<RechargeDetailBean> details;
	private SmsSentReceiver sentReceiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The channel forms are built anew once the details load; none is restored, so none lies
		// under them after a re-creation.
		super.onCreate(null);
		setContentView(R.layout.activity_charge);
		initViews();
		requestRechargeDetails();
		bindListeners();
		// Registration comes after the views exist. It is undone in onDestroy.
		sentReceiver = new SmsSentReceiver(this);
		registerReceiver(sentReceiver, new IntentFilter(ACTION_SENT_CHARGE_SMS));

	}

	final void requestRechargeDetails() {
		RechargeCache.getInstance().fetch(
				new RechargeCallback(this, RechargeBeanResult.class));
	}

	/**
	 * The result's list replaces the empty one that initViews created.
	 */
	protected void onDetailsLoaded(RechargeBeanResult result) {
		details = result.getDatalist();
		// With no options, details is set to an empty list, no adapter is attached and no step
		// change happens. The loading layout made visible in initViews therefore stays shown.
		if (details == null || details.size() == 0) {
			details = new ArrayList<RechargeDetailBean>();

		} else {
			amountAdapter = new RechargeDetailAdapter(this, details);
			amountList.setAdapter(amountAdapter);
			// This shows the channel fragment for the first option before the layouts change.
			selectItem(0);
			// Step 1 hides the recharge layout, the next controls and the loading layout together.
			showStep(1);
		}
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.logo_btn_back);
		balanceText = (TextView) findViewById(R.id.money_value);
		payButton = (TextView) findViewById(R.id.btn_help);
		rechargeLayout = (RelativeLayout) findViewById(R.id.rechargeLayout);
		nextButton = (ImageView) findViewById(R.id.btn_next);
		nextText = (TextView) findViewById(R.id.text_next);
		loadingLayout = (RelativeLayout) findViewById(R.id.loadingLayout);
		agreeCheckBox = (CheckBox) findViewById(R.id.check_agree);

		// Before details arrive, the recharge and loading layouts are visible and the next text
		// and button are hidden.
		rechargeLayout.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.VISIBLE);
		nextText.setVisibility(View.GONE);
		nextButton.setVisibility(View.GONE);

		amountList = (ListView) findViewById(R.id.list_amount);
		// This makes details non-null from the start, so selectItem called before the load returns
		// false instead of failing.
		details = new ArrayList<RechargeDetailBean>();
		amountList.setOnItemClickListener(new ChargeItemClickListener(this));
	}

	/**
	 * Step 0 shows the recharge layout and next controls and hides loading. Step 1 hides all four.
	 * Any other value changes nothing.
	 */
	protected void showStep(int step) {
		switch (step) {
		case 0:
			rechargeLayout.setVisibility(View.VISIBLE);
			nextText.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.VISIBLE);
			loadingLayout.setVisibility(View.GONE);
			break;
		case 1:
			rechargeLayout.setVisibility(View.GONE);
			nextText.setVisibility(View.GONE);
			nextButton.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	private void bindListeners() {
		backButton.setOnClickListener(new ChargeFinishListener(this));
		nextButton.setOnClickListener(new ChargeSubmitListener(this));
		agreeCheckBox.setOnCheckedChangeListener(new ChargeCheckedListener(this));
		payButton.setOnClickListener(new ChargeHelpClickListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// The balance shows only when both user info and a stored user id exist. Because this runs
		// on every resume, the figure refreshes after returning from another screen.
		if ((UserManager.getInstance().getUserInfo() != null)
				&& !TextUtils.isEmpty(UserPrefs.userId.get())) {
			balanceText.setText(String.valueOf(UserManager.getInstance().getUserInfo().getBalance()));
			balanceText.setTextColor(getResources().getColor(R.color.red));
		} else {
			balanceText.setText(getString(R.string.not_login));
			balanceText.setTextColor(getResources().getColor(R.color.bg_top_tab));
		}
	}

	public static void start(Context context) {
		Intent it = new Intent();
		it.setClass(context, ChargeActivity.class);
		context.startActivity(it);
	}
	
	/**
	 * Returns false for an empty list, a position at or past the end, a blank type or an unknown
	 * type. Otherwise it returns the fragment switcher's result. Callers must pass a non-negative
	 * position, since only the upper bound is checked.
	 */
	public boolean selectItem(int position) {
		if (ListUtil.isEmpty(details) || position >= details.size()) {
			return false;
		}
		String payonline = details.get(position).getRechargetype();
		if (TextUtils.isEmpty(payonline)) {
			return false;
		}
		// Types are compared as exact strings, so "10" never matches "1" or "0".
		if (TextUtils.equals(payonline, "0")) {
			// The fragment is bound to the detail at the first selection of this type. A later
			// entry with type "0" reuses that same fragment and its original detail.
			if (channelZero == null) {
				channelZero = new RechargeFragment(details.get(position));
			}
			return getFragmentSwitcher().switchTo(channelZero);
		} else if (TextUtils.equals(payonline, "1")) {
			if (channelOne == null) {
				channelOne = new RechargeFragment(details.get(position));
			}
			return getFragmentSwitcher().switchTo(channelOne);
		} else if (TextUtils.equals(payonline, "2")) {
			if (channelTwo == null) {
				channelTwo = new WebChargeFragment(details.get(position));
			}
			return getFragmentSwitcher().switchTo(channelTwo);
		} else if (TextUtils.equals(payonline, "3")) {
			if (channelThree == null) {
				channelThree = new SmsChargeFragment(details.get(position));
			}
			return getFragmentSwitcher().switchTo(channelThree);
		} else if (TextUtils.equals(payonline, "10")) {
			if (channelTen == null) {
				channelTen = new AliPayChargeFragment(details.get(position));
			}
			return getFragmentSwitcher().switchTo(channelTen);
		} else if (TextUtils.equals(payonline, "4")) {
			if (channelFour == null) {
				channelFour = new SmsChargeFragment(details.get(position));
			}
			return getFragmentSwitcher().switchTo(channelFour);
		}
		return false;
	}

	@Override
	protected int getLayoutId() {
		return R.id.fragment_container;
	}

	/**
	 * Channel fragments and listeners can read whether the user has agreed, which starts as true.
	 */
	public boolean isAgreed() {
		return agreed;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This balances the registerReceiver call in onCreate.
		unregisterReceiver(sentReceiver);
	}
}
