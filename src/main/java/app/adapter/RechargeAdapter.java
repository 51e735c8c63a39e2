/*
 * Lists recharge options, one row per RechargeDefs entry: an icon loaded from the server host plus
 * its picture path, the amount and unit, and the local price and currency. Rows are inflated once
 * and their views cached in a RechargeViewHolder kept as the view tag. getItem and getView both
 * read entries through getRechargeDef, which callers can also use to read a chosen option.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.RechargeDefs;

import app.api.ApiRequests;
import app.imageloader.ImageLoader;

import java.util.List;

public class RechargeAdapter extends BaseAdapter {
	private List<RechargeDefs> defs;
	private Context context;

	public RechargeAdapter(Context context, List<RechargeDefs> defs) {
		this.context = context;
		this.defs = defs;
	}

	@Override
	public int getCount() {
		// Null or empty definitions give zero rows, so getView is never reached for a null list.
		if(defs !=null && defs.size() !=0){
			return defs.size();
		}else{
			return 0;
		}
	}

	/**
	 * Typed accessor for a row's definition; a position outside the list throws.
	 */
	public RechargeDefs getRechargeDef(int position){
		return defs.get(position);
	}
	
	@Override
	public Object getItem(int position) {
		return getRechargeDef(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RechargeViewHolder holder = null;
		if (convertView == null) {
			holder = new RechargeViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_recharge, null);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.recharge_icon);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.price_text);
			// recharge_unit goes to subtitleText and recharge_amount to titleText; the binding
			// below relies on these pairings.
			holder.subtitleText = (TextView) convertView
					.findViewById(R.id.recharge_unit);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.recharge_amount);
			holder.descText = (TextView) convertView.findViewById(R.id.local_unit);
			convertView.setTag(holder);
		}else {
			holder = (RechargeViewHolder)convertView.getTag();
		}
		RechargeDefs def = getRechargeDef(position);
		ImageLoader.load(context, holder.iconView, ApiRequests.getServerHost() + def.getRechargepic());
    	holder.titleText.setText(def.getRechargeamount());
    	holder.subtitleText.setText(def.getRechargeunit());
    	holder.priceText.setText(def.getLocalmoney());
    	holder.descText.setText(def.getLocalunit());
		return convertView;
	}
}
