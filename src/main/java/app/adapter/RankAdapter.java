/*
 * Builds ranking rows from RinkingBean entries. The top three positions get a large avatar and a
 * medal image, and later positions get a small avatar with a printed rank number. Each row also
 * shows the nickname, the shared type label, the subtitle and one level or badge icon. Level and
 * badge name tables are loaded once in the constructor; getView uses the badge table when the
 * badge is numeric and falls back to the level name otherwise. setRankLabel replaces the label
 * used by rows bound afterwards.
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
import com.pelletia.jiuwei.bean.RinkingBean;
import com.pelletia.jiuwei.widget.CircleImageView;

import app.api.ApiRequests;
import app.imageloader.ImageLoader;
import app.level.IconNameList;
import app.util.CommonUtils;

import java.util.List;

public class RankAdapter extends BaseAdapter {
	private Context mContext;
	private List<RinkingBean> mList;
	/**
	 * Label text shown in every row's title_text; it can be replaced through setRankLabel.
	 */
	private String type;

	private IconNameList mData;
	private List<String> levelNames;
	private List<String> badgeNames;

	public RankAdapter(Context context, List<RinkingBean> list, String type) {
		this.mContext = context;
		this.type =  type;
		this.mList = list;
		mData = new IconNameList();
		levelNames = mData.getLevelNames();
		badgeNames = mData.getBadgeNames();
	}

	@Override
	public int getCount() {
		// mList must not be null, since size() is called on it directly.
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RankViewHolder holder = null;
		if (convertView == null) {
			holder = new RankViewHolder(this);
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_rank, null);
			holder.rank  =  (TextView) convertView.findViewById(R.id.rank_tv);
			holder.rank_iv  = (ImageView) convertView.findViewById(R.id.rank_iv);
			holder.rank_top   = (CircleImageView) convertView.findViewById(R.id.rank_top);
			holder.rank_cir   = (CircleImageView) convertView.findViewById(R.id.rank_cir);
			holder.rank_level_iv = (ImageView) convertView.findViewById(R.id.rank_level_iv);
			holder.channel_label = (TextView) convertView.findViewById(R.id.title_text);
			holder.channel_room_id = (TextView) convertView.findViewById(R.id.channel_room_id);
			holder.channel_title = (TextView) convertView.findViewById(R.id.channel_title);
			convertView.setTag(holder);
		}else {
			holder = (RankViewHolder) convertView.getTag();
		}
		// Each branch sets the visibility of every toggled view, so a recycled row that came from
		// the other branch still displays correctly.
		if(position<3) {
		    holder.rank_top.setVisibility(View.VISIBLE);
		    holder.rank_cir.setVisibility(View.GONE);
		    ImageLoader.load(mContext,holder.rank_top,ApiRequests.getServerHost()+mList.get(position).getAvatar());
		    holder.rank_iv.setVisibility(View.VISIBLE);
		    holder.rank.setVisibility(View.GONE);
		    if(position == 0) {
		    	holder.rank_iv.setBackgroundResource(R.drawable.no1);
		    }else if(position == 1) {
		    	holder.rank_iv.setBackgroundResource(R.drawable.no2);
		    }else if(position ==2) {
		    	holder.rank_iv.setBackgroundResource(R.drawable.no3);
		    }
		   
        }else {
        	ImageLoader.load(mContext,holder.rank_cir,ApiRequests.getServerHost()+mList.get(position).getAvatar());
		    holder.rank_iv.setVisibility(View.GONE);
		    holder.rank.setVisibility(View.VISIBLE);
		    holder.rank_top.setVisibility(View.GONE);
		    holder.rank_cir.setVisibility(View.VISIBLE);
		    // The displayed rank is one-based: position 3 shows "4".
		    holder.rank.setText((position+1)+"");
        }
		String nickname = mList.get(position).getNickname();
		holder.channel_title.setText(nickname);
		// Concatenating "" turns a null type into the text "null".
		holder.channel_label.setText(type+"");
	    holder.channel_room_id.setText(mList.get(position).getSubtitle());
		String iconname = "0";
		String iconname2 = "0";
		// Level and badge values above 30 clamp to index 30, and a non-numeric level leaves "0". A
		// numeric badge wins: badge "5" with level "20" shows badgeNames.get(5). A non-numeric
		// badge shows the level icon instead, here levelNames.get(20).
		if(CommonUtils.isNumeric(mList.get(position).getLevel())){
			if (Integer.valueOf(mList.get(position).getLevel()) > 30) {
				iconname = this.levelNames.get(30);
			} else {
				iconname = this.levelNames.get(Integer.valueOf(mList.get(position).getLevel()));
			}
		}
		if(CommonUtils.isNumeric(mList.get(position).getBadge())){
			if (Integer.valueOf(mList.get(position).getBadge()) > 30) {
				iconname2 = this.badgeNames.get(30);
			} else {
				iconname2 = this.badgeNames.get(Integer.valueOf(mList.get(position).getBadge()));
			}
		}else{
			iconname2 = iconname;
		}
		
		// Only iconname2 is drawn; iconname matters only through the fallback for a non-numeric
		// badge.
		int drawableId = mContext.getResources().getIdentifier(iconname2, "drawable", mContext.getPackageName());
		holder.rank_level_iv.setImageResource(drawableId);
		return convertView;
	}

	/**
	 * No notify call is made here, so visible rows keep the old label until they are rebound.
	 */
	public void setRankLabel(String rankLabel) {
		this.type = rankLabel;
	}
}
