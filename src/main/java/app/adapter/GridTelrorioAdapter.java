/*
 * Binds telrorio beans into grid cells of main_recom_griditem and reuses cells through a
 * GridTelrorioHolder tag. Cell size and padding are set only at inflation. Every bind refills the
 * name, live badge and avatar and attaches a new click listener for the position.
 */
package app.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.ApiRequests;
import app.imageloader.ImageLoader;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.BaseTelrorio;
import app.common.ScreenUtils;

import java.util.List;

/**
 * Three-column telrorio grid; each cell is a square one third of the screen wide.
 */
public class GridTelrorioAdapter extends TelrorioBaseAdapter {

	Context context;
	List<BaseTelrorio> telrorioList;
	/**
	 * Padding on each side of the cell, in pixels, since setPadding takes pixels.
	 */
	int padding = 5;
	/**
	 * Read once when the adapter is built: a 1080-pixel-wide screen gives 360-pixel cells, and a
	 * later change in width does not resize them.
	 */
	int itemSize = ScreenUtils.getScreenWidth() / 3;

	public GridTelrorioAdapter(Context context, List<BaseTelrorio> telrorioList) {
		this.context = context;
		this.telrorioList = telrorioList;
	}

	@Override
	public int getCount() {
		// Requires a non-null list.
		return telrorioList.size();
	}

	@Override
	public Object getItem(int position) {
		return telrorioList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridTelrorioHolder holder;
		if (convertView == null) {
			holder = new GridTelrorioHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.main_recom_griditem, null);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.grid_container);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemSize, itemSize);
			params.gravity = Gravity.CENTER;
			holder.container.setLayoutParams(params);
			holder.container.setPadding(padding, padding, padding, padding);
			holder.avatar = (ImageView) convertView.findViewById(R.id.grid_avatar);
			holder.liveBadge = (ImageView) convertView.findViewById(R.id.live_badge);
			holder.nameText = (TextView) convertView.findViewById(R.id.grid_name);
			convertView.setTag(holder);
		} else {
			holder = (GridTelrorioHolder) convertView.getTag();
		}
		holder.nameText.setText(telrorioList.get(position).getNickname());
		// The badge shows only when isLiving is exactly "1"; any other value, including null,
		// hides it.
		if ("1".equals(telrorioList.get(position).getIsLiving())) {
			holder.liveBadge.setVisibility(View.VISIBLE);
		} else {
			holder.liveBadge.setVisibility(View.GONE);
		}
		// The placeholder drawable shows while the avatar at the server host plus the image path
		// loads.
		ImageLoader.loadWithPlaceholder(context, holder.avatar, ApiRequests.getServerHost() + telrorioList.get(position).getBigheadpic(), R.drawable.public_hall_no_background);
		holder.container.setOnClickListener(new GridTelrorioClickListener(this, position));
		return convertView;
	}

}
