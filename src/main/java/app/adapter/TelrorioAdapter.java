/*
 * Binds telrorio beans into private_telrorio_item rows and reuses them through a TelrorioHolder
 * tag. Each bind loads the avatar with a placeholder, formats the audience count and sets the
 * name. It then picks one of four status icons from the live state and live type and attaches a
 * TelrorioClickListener for the position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.ApiRequests;
import app.imageloader.ImageLoader;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.BaseTelrorio;

import java.text.NumberFormat;
import java.util.List;

/**
 * Adapter for telrorio rows with a live status icon and an audience count. It requires a non-null
 * telrorioList.
 */
public class TelrorioAdapter extends TelrorioBaseAdapter {

	Context context;
	List<BaseTelrorio> telrorioList;

	public TelrorioAdapter(Context context, List<BaseTelrorio> telrorioList) {
		this.context = context;
		this.telrorioList = telrorioList;
	}

	@Override
	public int getCount() {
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
		TelrorioHolder holder;
		if (convertView == null) {
			holder = new TelrorioHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.private_telrorio_item, null);
			holder.root = (RelativeLayout) convertView.findViewById(R.id.telrorio_container);
			holder.statusIcon = (ImageView) convertView.findViewById(R.id.status_icon);
			holder.avatar = (ImageView) convertView.findViewById(R.id.telrorio_avatar);
			holder.followerCount = (TextView) convertView.findViewById(R.id.follower_count);
			holder.nameText = (TextView) convertView.findViewById(R.id.name_text);
			convertView.setTag(holder);
		} else {
			holder = (TelrorioHolder) convertView.getTag();
		}
		// The placeholder shows until the image at the server host plus the bean's image path
		// loads.
		ImageLoader.loadWithPlaceholder(context, holder.avatar, ApiRequests.getServerHost() + telrorioList.get(position).getBigheadpic(), R.drawable.public_hall_no_background);
		try {
			// Formatted with the default locale's grouping, so 12345 becomes "12,345" in an
			// English locale. A count that fails to parse clears the text.
			long count = Long.parseLong(telrorioList.get(position).getTotalAudiCount());
			holder.followerCount.setText(NumberFormat.getInstance().format(count));
		} catch (Exception e) {
			e.printStackTrace();
			holder.followerCount.setText("");
		}
		holder.nameText.setText(telrorioList.get(position).getNickname());
		// Two flags give four icons. Live with a livetype other than "2" gives recm_best, and live
		// with "2" gives recm_h. The offline cases use the _g variants, so offline with type "1"
		// shows recm_best_g.
		if ("1".equals(telrorioList.get(position).getIsLiving())) {// 在線
			if (!"2".equals(telrorioList.get(position).getLivetype())) {
				holder.statusIcon.setImageResource(R.drawable.recm_best);
			} else {
				holder.statusIcon.setImageResource(R.drawable.recm_h);
			}
		} else {// 離線
			if (!"2".equals(telrorioList.get(position).getLivetype())) {
				holder.statusIcon.setImageResource(R.drawable.recm_best_g);
			} else {
				holder.statusIcon.setImageResource(R.drawable.recm_h_g);
			}
		}
		// A new listener per bind replaces the one left on a recycled row, so a click opens the
		// row's current position.
		holder.root.setOnClickListener(new TelrorioClickListener(this, position));
		return convertView;
	}

}
