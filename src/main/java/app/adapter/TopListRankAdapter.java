/*
 * Shows ranking entries as rows with a picture and a title, inflated from item_toplist once and
 * reused through a TopListRankHolder tag. Each bind loads the picture from the server host plus
 * the entry's path and sets the title.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.ApiRequests;
import app.imageloader.ImageLoader;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.TopListRank;

import java.util.List;

public class TopListRankAdapter extends BaseAdapter {
	private Context context;
	private List<TopListRank> rankList;

	public TopListRankAdapter(Context context, List<TopListRank> rankList) {
		this.context = context;
		this.rankList = rankList;
	}

	@Override
	public int getCount() {
		// A null list shows no rows; otherwise each entry is one row, and its id is its position.
		return rankList == null ? 0 : rankList.size();
	}

	@Override
	public Object getItem(int position) {
		return rankList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TopListRankHolder holder;
		if (convertView == null) {
			holder = new TopListRankHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_toplist, null);
			holder.avatar = (ImageView) convertView.findViewById(R.id.iv_pic);
			holder.title = (TextView) convertView.findViewById(R.id.tv_title);
			convertView.setTag(holder);
		} else {
			holder = (TopListRankHolder) convertView.getTag();
		}

		// Loading runs on every bind, so a recycled row switches to the current entry's picture.
		ImageLoader.load(context, holder.avatar, ApiRequests.getServerHost() + rankList.get(position).getPic());
		holder.title.setText(rankList.get(position).getTitle());
		return convertView;
	}

}
