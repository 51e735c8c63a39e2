/*
 * Binds followed telrorio beans into rows of the main_id_two_item layout and reuses recycled rows
 * through a FocusedTelrorioHolder stored as the view tag. Row sizes come from the caller's
 * itemParams and are applied only when a row is first inflated. Each bind then loads the avatar
 * from the server host plus the bean's image path, picks a level icon drawable by name from the
 * level list, and attaches a new click listener that carries the position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.ApiRequests;
import app.imageloader.ImageLoader;
import app.util.CommonUtils;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.FocusedTelrorioBean;
import app.level.IconNameList;
import app.common.ScreenUtils;

import java.util.List;

public class FocusedTelrorioAdapter2 extends TelrorioBaseAdapter {
	Context context;
	List<FocusedTelrorioBean> telrorioList;
	private LinearLayout.LayoutParams itemParams;
	private IconNameList resolver;
	/**
	 * Read once at construction; a bean's numeric level is used directly as an index into this
	 * list.
	 */
	private List<String> levelNames;

	public FocusedTelrorioAdapter2(Context context, List<FocusedTelrorioBean> telrorioList, LinearLayout.LayoutParams itemParams) {
		this.context = context;
		this.telrorioList = telrorioList;
		this.itemParams = itemParams;
		resolver = new IconNameList();
		levelNames = resolver.getLevelNames();
	}

	@Override
	public int getCount() {
		// A null list gives zero rows, so the list view asks for no rows before data arrives.
		return telrorioList == null || telrorioList.size() == 0 ? 0 : telrorioList.size();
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
		FocusedTelrorioHolder holder;
		if (convertView == null) {
			holder = new FocusedTelrorioHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.main_id_two_item, null);
			holder.container = (LinearLayout) convertView.findViewById(R.id.container);
			holder.infoLayout = (RelativeLayout) convertView.findViewById(R.id.info_layout);
			holder.levelLayout = (LinearLayout) convertView.findViewById(R.id.level_layout);
			holder.avatar = (ImageView) convertView.findViewById(R.id.gift_image);
			holder.levelIcon = (ImageView) convertView.findViewById(R.id.level_icon);
			holder.nameText = (TextView) convertView.findViewById(R.id.name);
			holder.descText = (TextView) convertView.findViewById(R.id.desc);
			holder.infoLayout.setLayoutParams(itemParams);
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.levelLayout.getLayoutParams();
			// The level strip is the item height plus a width-scaled margin: on a 1080-pixel-wide
			// screen, 1080 * 10 / 320 is 33 after integer division, so a 200-pixel item gives 233.
			layoutParams.height = itemParams.height + (ScreenUtils.getScreenWidth()) * 10 / 320;
			holder.levelLayout.setLayoutParams(layoutParams);
			convertView.setTag(holder);
		} else {
			holder = (FocusedTelrorioHolder) convertView.getTag();
		}

		ImageLoader.load(context, holder.avatar, ApiRequests.getServerHost() + telrorioList.get(position).getBigheadpic());
		// Only the last row gets the focus_notice background and all others get guard_head; both
		// branches set it, so a recycled row never keeps the wrong one.
		if (position == telrorioList.size() - 1) {
			holder.levelLayout.setBackgroundResource(R.drawable.focus_notice);
		} else {
			holder.levelLayout.setBackgroundResource(R.drawable.guard_head);
		}
		// level icon drawable name, capped at level 30
		String lel = "0";
		// A non-numeric level keeps the name "0"; a level of 45 resolves to levelNames.get(30),
		// and a level of 7 to levelNames.get(7).
		if(CommonUtils.isNumeric(telrorioList.get(position).getEmceelevel())){
			lel = Integer.valueOf(telrorioList.get(position).getEmceelevel()) > 30 ? levelNames.get(30) : levelNames.get(Integer.valueOf(telrorioList.get(position).getEmceelevel()));
		}
		int drawableId=this.context.getResources().getIdentifier(lel,"drawable",this.context.getPackageName());
		holder.levelIcon.setImageResource(drawableId);
		holder.nameText.setText(telrorioList.get(position).getNickname());
		// A last-seen value that is the literal text "null" is shown as an empty description.
		if ("null".equals(telrorioList.get(position).getLastseetime())) {
			holder.descText.setText("");
		} else {
			holder.descText.setText(telrorioList.get(position).getLastseetime());
		}
		// Each bind attaches a new listener, which replaces the one a recycled row carried from
		// its earlier position.
		holder.container.setOnClickListener(new FocusedTelrorioClickListener(this, position));

		return convertView;
	}
}
