/*
 * Shows recharge channels as singleitem_in_center rows. Each row has a server-hosted picture and
 * the channel name. Rows are inflated only when no recycled view is given, and their views are
 * cached in a ChannelViewHolder stored as the tag. Two constructors exist: one takes a style value
 * and one leaves it at its default.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.ApiRequests;
import app.imageloader.ImageLoader;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.RechargeChannelsBean;

import java.util.List;

public class RechargeChannelAdapter extends BaseAdapter {

	private Activity activity;
	private List<RechargeChannelsBean> channels = null;
	/**
	 * Set only by the three-argument constructor. The two-argument constructor leaves it at 0.
	 */
	private int style;

	public RechargeChannelAdapter(Activity activity, List<RechargeChannelsBean> channels, int style) {
		super();
		this.activity = activity;
		this.channels = channels;
		this.style = style;
	}

	public RechargeChannelAdapter(Activity activity, List<RechargeChannelsBean> channels) {
		super();
		this.activity = activity;
		this.channels = channels;
	}

	@Override
	public int getCount() {
		// Returns 0 for a null or empty list. The remaining methods assume the list is non-null.
		return (channels == null || channels.size() == 0) ? 0 : channels.size();
	}

	@Override
	public Object getItem(int position) {
		return channels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChannelViewHolder holder = null;

		if (convertView == null) {
			holder = new ChannelViewHolder();
			// Uses the same single-row layout as SellerAdapter, with tv_justone as the title and
			// iv_logo as the icon.
			convertView = LayoutInflater.from(activity).inflate(R.layout.singleitem_in_center, null);
			holder.root = (RelativeLayout) convertView.findViewById(R.id.root);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_justone);
			holder.iconView = (ImageView) convertView.findViewById(R.id.iv_logo);
			holder.divider = convertView.findViewById(R.id.divider);
			convertView.setTag(holder);

		} else
			holder = (ChannelViewHolder) convertView.getTag();

		// The image URL is the server host followed by the bean's rechargepic path.
		ImageLoader
				.load(activity, holder.iconView, ApiRequests.getServerHost() + channels.get(position).getRechargepic());
		holder.titleView.setText(channels.get(position).getRechargename());

		return convertView;

	}

}
