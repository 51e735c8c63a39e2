/*
 * When a rule is tapped, records it as the fragment's selection. It then checks that the user
 * holds enough of the currency the rule spends, and only after that starts the exchange.
 */
package app.telrorio.ui;

import android.view.View;
import android.widget.AdapterView;

import app.common.ToastUtil;
import app.data.UserManager;
import app.util.ParseUtil;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.UserPrefs;
import com.pelletia.jiuwei.bean.XiuExchangeRule;

class ExchangeItemClickListener implements AdapterView.OnItemClickListener
{
	final XiuExchangeFragment fragment;

	ExchangeItemClickListener(XiuExchangeFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		fragment.selectedRule = (XiuExchangeRule) fragment.rules.get(position);
		fragment.selectedType = fragment.selectedRule.getType();
		// Type "1" compares the rule's money amount with the stored balance. For example, a rule
		// showing 50 against a balance of 30 stops here with a not-enough toast.
		if ("1".equals(fragment.selectedType))
		{
			fragment.selectedValue = fragment.selectedRule.getShowMoney();
			long balance = ParseUtil.parseLongSafe(fragment.selectedValue);
			long userBalance = UserPrefs.balance.get().longValue();
			if (balance > userBalance)
			{
				ToastUtil.show(R.string.balance_not_enough);
				return;
			}
		}
		else if ("2".equals(fragment.selectedType))
		{
			fragment.selectedValue = fragment.selectedRule.getShowBean();
			long bean = ParseUtil.parseLongSafe(fragment.selectedValue);
			long xiudou = ParseUtil
					.parseLongSafe(UserManager.getInstance().getUserInfo().getXiuBean());
			if (bean > xiudou)
			{
				ToastUtil.show(R.string.xiudou_not_enough);
				return;
			}
		}
		// For types other than "1" and "2" no check runs, and selectedValue is whatever an earlier
		// tap left, or null on the first tap.
		fragment.exchange(fragment.selectedType, fragment.selectedValue);
	}
}
