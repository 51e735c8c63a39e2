/*
 * Shows at most eight hot-search entries as nickname rows, with a rank badge on the first four.
 * Rows are recycled through a TopViewHolder kept as the view tag. Each bind attaches a
 * TopItemClickListener that sends the tapped entry's data to the inherited onTelrorioClick.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.HotSearchBean;

import java.util.List;

public class HotTopAdapter extends TelrorioBaseAdapter {
	Context context;
	List<HotSearchBean> items;

	public HotTopAdapter(Context context, List<HotSearchBean> list) {
		this.context = context;
		this.items = list;
	}

	@Override
	public int getCount() {
		if (items != null && items.size() != 0) {
			// Caps the row count at 8: a list of 12 shows positions 0 to 7 only, while a list of 5
			// shows all five.
			if(items.size()>8){
				return 8;
			}else{
				return items.size();
			}
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TopViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_hot_top, null);

			holder = new TopViewHolder(this);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.name_text);
			holder.rankBadge = (ImageView) convertView
					.findViewById(R.id.rank_badge);

			convertView.setTag(holder);
		} else {
			holder = (TopViewHolder) convertView.getTag();
		}
		
		
		
		holder.nameText.setText(items.get(position).getNickname());
		// Positions 0 to 3 get the badge. Later rows hide it explicitly, because a recycled view
		// keeps its previous visibility.
		if (position < 4) {
			holder.rankBadge.setVisibility(View.VISIBLE);
			holder.rankBadge.setImageResource(R.drawable.icon_normal_rank);
		} else {
			holder.rankBadge.setVisibility(View.GONE);
		}
		
		convertView.setOnClickListener(new TopItemClickListener(this,position));
		return convertView;
	}
}
