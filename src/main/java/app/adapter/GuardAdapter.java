/*
 * Shows a fixed panel of twenty guard slots. Slots backed by an entry in userList show that
 * guard's avatar, medal and name, and the rest show a placeholder. Each bind attaches a
 * GuardClickListener, which opens either a detail dialog or a buy dialog. Both dialogs are held in
 * this adapter's dialog fields, so all slots share the same instances.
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
import app.dialog.BuyGuardDialog;
import app.dialog.UserInfoDialog;
import app.imageloader.ImageLoader;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.EnterLiveRoomResult;
import com.pelletia.jiuwei.bean.GuardDef;
import com.pelletia.jiuwei.bean.GuardUserInfo;

import java.util.List;

public class GuardAdapter extends BaseAdapter {

	Context context;
	List<GuardUserInfo> userList;
	List<GuardDef> guardDefs;
	EnterLiveRoomResult roomResult;
	BuyGuardDialog guardDialog;
	UserInfoDialog guardDetailDialog;

	public GuardAdapter(Context context, List<GuardDef> guardDefs, List<GuardUserInfo> userList, EnterLiveRoomResult roomResult) {
		this.context = context;
		this.userList = userList;
		this.guardDefs = guardDefs;
		this.roomResult = roomResult;
	}

	@Override
	public int getCount() {
		// Always twenty rows, whatever the list size; entries past index 19 are never shown.
		return 20;
	}

	@Override
	public Object getItem(int position) {
		// Empty slots return null instead of indexing past the list.
		return position < userList.size() ? userList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GuardHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.guard_item, null);
			holder = new GuardHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.avatar);
			holder.guardIcon = (ImageView) convertView.findViewById(R.id.guard_icon);
			holder.nameText = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		} else {
			holder = (GuardHolder) convertView.getTag();
		}

		if (position < userList.size()) {
			holder.icon.setVisibility(View.VISIBLE);
			ImageLoader.load(context, holder.icon, ApiRequests.getServerHost() + userList.get(position).getSmallheadpic());
			// Guard id "2" gets the diamond icon; every other id, including null, gets the gold
			// medal.
			if ("2".equals(userList.get(position).getGuardid())) {
				holder.guardIcon.setImageResource(R.drawable.icon_guard_diamond);
			} else {
				holder.guardIcon.setImageResource(R.drawable.icon_guard_gold_medal);
			}
			holder.nameText.setText(userList.get(position).getNickname());
			holder.nameText.setTextColor(context.getResources().getColor(R.color.white));
		} else {
			holder.guardIcon.setImageResource(R.drawable.icon_guard_gold_medal);
			holder.icon.setVisibility(View.INVISIBLE);
			holder.nameText.setText(context.getResources().getString(R.string.guard_have_no));
			holder.nameText.setTextColor(context.getResources().getColor(R.color.grey));
		}
		convertView.setOnClickListener(new GuardClickListener(this, position));
		return convertView;
	}

}
