/*
 * Lists the currency exchange rules of one type and performs an exchange when a rule is tapped.
 * The type travels in the arguments bundle, and rules are requested in onActivityCreated. The
 * rules callback routes by code to showRules, to the login screen, or to a toast. A tap passes the
 * item listener's balance check before exchange shows a loading dialog, which stays until the
 * exchange callback reports back.
 */
package app.telrorio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.adapter.ExchangeRuleAdapter;
import app.api.ApiRequests;
import app.common.ToastUtil;
import app.dialog.LoadingDialog;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.MyApplication;
import com.pelletia.jiuwei.bean.XiuExchangeRule;
import com.pelletia.jiuwei.bean.XiuExchangeRuleResult;
import com.pelletia.jiuwei.bean.XiuHaveExchangedBeanResult;
import com.pelletia.jiuwei.ui.activity.MyXiuDouActivity;
import com.pelletia.jiuwei.ui.activity.WelcomeLoginActivity;

import java.util.ArrayList;
import java.util.List;

public class XiuExchangeFragment extends MallBaseFragment
{
	private ListView listView;
	ExchangeRuleAdapter exchangeAdapter;
	List<XiuExchangeRule> rules;
	String selectedType;
	String selectedValue;
	XiuExchangeRule selectedRule;
	private String ruleType;

	/**
	 * Leaves the arguments unset, while onActivityCreated reads the type from them, so a caller
	 * using this constructor must supply a bundle with "type".
	 */
	public XiuExchangeFragment()
	{
	}

	public XiuExchangeFragment(String type)
	{
		ruleType = type;
		Bundle args = new Bundle();
		args.putString("type", type);
		// The type is kept in the arguments so onActivityCreated can read it back and overwrite
		// ruleType from there.
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View contentView = inflater.inflate(R.layout.fragment_xiudou_exchange, container, false);
		initViews(contentView);
		// Listeners are bound after initViews because they need listView.
		bindListeners();
		return contentView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		ruleType = getArguments().getString("type");
		loadRules(ruleType);
	}

	private void loadRules(String type)
	{
		ApiRequests.getCurrencyExchangeRule(type).execute(new ExchangeRuleCallback(this));
	}

	protected void onRulesLoaded(XiuExchangeRuleResult ruleInfo)
	{
		int code = ruleInfo.getCode();
		if (200 == code)
			showRules(ruleInfo.getData());
		else if (100 == code)
		{
			startActivity(new Intent(getHostActivity(), WelcomeLoginActivity.class));
			MyApplication.getInstance().finishAllActivities();
		}
		else
			showToast(ruleInfo.getMsg() != null ? ruleInfo.getMsg() : getString(R.string.load_server_error));
	}

	private void bindListeners()
	{
		listView.setOnItemClickListener(new ExchangeItemClickListener(this));
	}

	protected void exchange(String type, String value)
	{
		LoadingDialog.show(getHostActivity(), false);
		ApiRequests.currencyExchange(type, value).execute(new ExchangeCallback(this));
	}

	protected void onExchanged(XiuHaveExchangedBeanResult result)
	{
		ToastUtil.show(getString(R.string.exchange_success));
		// The host has to be a MyXiuDouActivity for the cast below to succeed.
		if (result.getData() != null)
		{
			((MyXiuDouActivity) getHostActivity()).showExchanged(result.getData());
		}
	}

	protected void showRules(List<XiuExchangeRule> rules)
	{
		// rules is the list the adapter was built on in initViews, so it is refilled in place
		// rather than replaced.
		this.rules.clear();
		this.rules.addAll(rules);
		exchangeAdapter.notifyDataSetChanged();
	}

	protected void initViews(View rootView)
	{
		listView = (ListView) rootView.findViewById(R.id.exchange_listview);

		rules = new ArrayList<XiuExchangeRule>();
		exchangeAdapter = new ExchangeRuleAdapter(getHostActivity(), rules);
		listView.setAdapter(exchangeAdapter);
	}

}
