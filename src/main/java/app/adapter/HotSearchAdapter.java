/*
 * Renders each hot-search result as a list row showing avatar, live or play icon, level icon, VIP
 * badge, number flag, nickname and audience count. getView inflates item_hot_search only for a new
 * row, caches its children in a HotSearchViewHolder stored as the view tag, and then rebinds every
 * shown field from items on each call. The level name table is loaded once in the constructor and
 * indexed by the numeric level. A row click creates a HotSearchClickListener that hands the item's
 * user, number and avatar data to the inherited onTelrorioClick.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.HotSearchBean;

import app.api.ApiRequests;
import app.imageloader.ImageLoader;
import app.level.IconNameList;
import app.util.CommonUtils;

import java.util.List;

public class HotSearchAdapter extends TelrorioBaseAdapter {
	/**
	 * Package-private so HotSearchClickListener can read context and items for the clicked
	 * position.
	 */
	Context context;
	List<HotSearchBean> items;
	private IconNameList icList;
	private List<String> lvlNames;

	public HotSearchAdapter(Context context, List<HotSearchBean> list) {
		this.context = context;
		this.items = list;
		this.icList = new IconNameList();
		// Loaded once; getView indexes it by level up to index 30, so it must hold at least 31
		// entries.
		this.lvlNames = this.icList.getLevelNames();
	}

	@Override
	public int getCount() {
		// A null or empty list yields zero rows, so getView is never asked for a position while
		// items is null.
		if (items != null && items.size() != 0) {
			return items.size();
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
		HotSearchViewHolder holder = null;
		// A new row view is inflated and its child lookups cached in the holder, so recycled views
		// skip findViewById.
		if (convertView == null) {
			holder = new HotSearchViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_hot_search, null);

			holder.rootLayout = (LinearLayout) convertView
					.findViewById(R.id.root_layout);
			holder.rankContainer = (RelativeLayout) convertView
					.findViewById(R.id.rank_container);
			holder.tagContainer = (LinearLayout) convertView
					.findViewById(R.id.tag_container);
			holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
			holder.genderIcon = (ImageView) convertView
					.findViewById(R.id.gender_icon);
			holder.rankIcon = (ImageView) convertView
					.findViewById(R.id.rank_icon);
			holder.vipIcon = (ImageView) convertView.findViewById(R.id.vip_icon);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.title_text);
			holder.flagIcon = (ImageView) convertView
					.findViewById(R.id.flag_icon);
			holder.subtitleText = (TextView) convertView
					.findViewById(R.id.subtitle_text);
			holder.tagText = (TextView) convertView.findViewById(R.id.tag_text);
			holder.descText = (TextView) convertView.findViewById(R.id.desc_text);

			convertView.setTag(holder);
		} else {
			holder = (HotSearchViewHolder) convertView.getTag();
		}
		// The image address is the server host with getBigheadpic appended.
		ImageLoader.load(context, holder.avatar, ApiRequests.getServerHost()
				+ items.get(position).getBigheadpic());
		// Only the exact string "1" selects the live icon; any other value, including null, shows
		// the play icon.
		if ("1".equals(items.get(position).getIsLiving()))
			holder.genderIcon.setImageResource(R.drawable.iv_home_li);
		else
			holder.genderIcon.setImageResource(R.drawable.iv_home_play);

		// Stays the drawable name "0" when the level is not numeric. Levels above 30 clamp: "45"
		// uses lvlNames.get(30), while "12" uses lvlNames.get(12).
		String iconname = "0";
		if (CommonUtils.isNumeric(items.get(position).getEmceelevel())) {
			if (Integer.valueOf(items.get(position).getEmceelevel()) > 30) {
				iconname = this.lvlNames.get(30);
			} else {
				iconname = this.lvlNames.get(Integer.valueOf(items.get(
						position).getEmceelevel()));
			}
		}
		// Resolves the chosen name to a drawable id at runtime within this app's package.
		int drawableId = context.getResources().getIdentifier(iconname,
				"drawable", context.getPackageName());
		holder.rankIcon.setImageResource(drawableId);
		
		// An empty value and the literal text "null" both hide the VIP badge; "2" shows iv_vip and
		// any other value shows iv_svip.
		if(TextUtils.isEmpty(items.get(position).getVipid())||"null".equals(items.get(position).getVipid())){
			holder.vipIcon.setVisibility(View.GONE);
		}else{
			holder.vipIcon.setVisibility(View.VISIBLE);
			if( items.get(position).getVipid().equals("2")){
				holder.vipIcon.setImageResource(R.drawable.iv_vip);
			}else{
				holder.vipIcon.setImageResource(R.drawable.iv_svip);
			}
		}
		
		// A niceno that is neither empty nor the text "null" is shown with the nice flag and
		// subscribe_num color; otherwise the room number is shown with the room flag.
		if (!"".equals(items.get(position).getNiceno())
				&& !"null".equals(items.get(position).getNiceno())) {
			holder.flagIcon.setImageResource(R.drawable.icon_flag_nice);
			holder.subtitleText.setText(items.get(position).getNiceno());
			holder.subtitleText.setTextColor(context.getResources().getColor(
					R.color.subscribe_num));
		} else {
			holder.flagIcon.setImageResource(R.drawable.icon_flag_room);
			holder.subtitleText.setText(items.get(position).getRoomno());
			holder.subtitleText.setTextColor(context.getResources().getColor(
					R.color.subscribe_num_not));
		}

		holder.titleText.setText(items.get(position).getNickname());

		holder.descText.setText(items.get(position).getTotalAudiCount());

		// A new listener is attached on every bind, so a recycled row always carries the position
		// it currently displays.
		holder.rootLayout.setOnClickListener(new HotSearchClickListener(this,position));
		return convertView;
	}

}
