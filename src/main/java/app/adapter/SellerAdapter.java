/*
 * Shows RechargeSellers entries as singleitem_in_center rows with a server-hosted logo and the
 * seller name. The views are resolved once per inflated view into a SellerViewHolder stored as the
 * tag. Every call to getView rebinds the logo and the name.
 */
package app.adapter;

import android.content.Context;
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
import com.pelletia.jiuwei.bean.RechargeSellers;

import java.util.List;

public class SellerAdapter extends BaseAdapter {

	private Context context = null;
	private List<RechargeSellers> sellers = null;

	public SellerAdapter(Context context, List<RechargeSellers> sellers) {
		super();
		this.context = context;
		this.sellers = sellers;
	}

	@Override
	public int getCount() {
		// Returns 0 for a null or empty list. The other methods index the list directly.
		return (sellers == null || sellers.size() == 0) ? 0 : sellers.size();
	}

	@Override
	public Object getItem(int position) {
		return sellers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SellerViewHolder holder = null;

		if (convertView == null) {
			holder = new SellerViewHolder(this);
			// Uses the same layout as RechargeChannelAdapter, with the name in tv_justone and the
			// logo in iv_logo.
			convertView = LayoutInflater.from(context).inflate(R.layout.singleitem_in_center, null);

			holder.root = (RelativeLayout) convertView.findViewById(R.id.root);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_justone);
			holder.iconView = (ImageView) convertView.findViewById(R.id.iv_logo);
			convertView.setTag(holder);
		} else
			holder = (SellerViewHolder) convertView.getTag();

		// The logo URL is the server host followed by applogopath.
		ImageLoader.load(context, holder.iconView, ApiRequests.getServerHost() + sellers.get(position).getApplogopath());

		holder.nameView.setText(sellers.get(position).getSellername());

		return convertView;
	}
}
