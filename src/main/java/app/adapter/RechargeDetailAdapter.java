/*
 * Lists recharge channels as selectable text labels, one per RechargeDetailBean, mapping each
 * recharge type code to a channel name from string resources. A single selectedIndex, starting at
 * 0, marks one row with highlight colors and 13sp text, while the other rows use the plain
 * background and 12sp. Callers change the highlight with setSelectedIndex and read it with
 * getSelectedIndex. The rows are restyled only when they are next bound.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.RechargeDetailBean;

import java.util.List;

public class RechargeDetailAdapter extends BaseAdapter {
	private List<RechargeDetailBean> records;
	private Context context;
	public RechargeDetailAdapter(Context context, List<RechargeDetailBean> records) {
		this.context = context;
		this.records = records;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	public RechargeDetailBean getRecord(int position){
		return records.get(position);
	}
	
	@Override
	public Object getItem(int position) {
		return getRecord(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 充值类型
	 */
	public static final String KIND_0 = "0";
	public static final String KIND_1 = "1";
	public static final String KIND_2 = "2";
	public static final String KIND_3 = "3";
	public static final String KIND_4 = "4";
	public static final String KIND_10 = "10";
	/**
	 * Position of the highlighted row. It is 0 by default, so the first row starts selected, and
	 * no range check is made.
	 */
	private int selectedIndex = 0;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// There is no holder here, so the label view is looked up on every bind.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(  R.layout.item_recharge_type, null);
		}
		TextView textView = (TextView) convertView.findViewById(R.id.recharge_type_label);
		RechargeDetailBean rechargedetail = getRecord(position);
		String label = "";
		// Type codes "0" to "4" and "10" each map to one string resource; any other code, or null,
		// leaves the label empty.
		if(TextUtils.equals(rechargedetail.getRechargetype(),KIND_0)){
			label = context.getString(R.string.recharge_wechat);
		}else if(TextUtils.equals(rechargedetail.getRechargetype(), KIND_1)){
			label = context.getString(R.string.recharge_alipay);
		}else if(TextUtils.equals(rechargedetail.getRechargetype(), KIND_2)){
			label = context.getString(R.string.recharge_apple);
		}else if(TextUtils.equals(rechargedetail.getRechargetype(), KIND_3)){
			label = context.getString(R.string.recharge_card);
		}else if(TextUtils.equals(rechargedetail.getRechargetype(), KIND_4)){
			label = context.getString(R.string.recharge_yingyongbao);
		}else if(TextUtils.equals(rechargedetail.getRechargetype(), KIND_10)){
			label = context.getString(R.string.recharge_bag);
		}
		
		
		textView.setText(label);
		
		// Both branches set background, color and size, so a recycled row never keeps another
		// row's highlight.
		if(this.selectedIndex == position){
			textView.setBackgroundColor(context.getResources().getColor(R.color.category_select_title_color));
			textView.setTextColor(context.getResources().getColor(
					R.color.category_white));
			textView.setTextSize(13);
		}else{
			textView.setBackgroundResource(R.drawable.dialog_bg_chat_bottom);
			textView.setTextColor(context.getResources().getColor(
					R.color.mine_text));
			textView.setTextSize(12);
		}
		
		
		return convertView;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setSelectedIndex(int i) {
		this.selectedIndex = i;
	}
}
