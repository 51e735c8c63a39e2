/*
 * Shows at most four sofa seats from SofaUserInfo entries. A seat whose user id is non-empty and
 * not "0" shows the user's small avatar, other seats hide it, and every seat shows the default
 * sofa caption. Clicks on the row and on the caption open a BuySofaDialog through
 * showDetailDialog, while an avatar click goes through SofaSeatClickListener. Both dialogs are
 * created on first use and then reused, and sofaPrice is read once from the first SofaDef.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.EnterLiveRoomResult;
import com.pelletia.jiuwei.bean.SofaDef;
import com.pelletia.jiuwei.bean.SofaUserInfo;

import app.api.ApiRequests;
import app.common.ListUtil;
import app.dialog.BuySofaDialog;
import app.dialog.UserInfoDialog;
import app.imageloader.ImageLoader;

import java.util.List;

public class SofaAdapter extends BaseAdapter {
	Context context;
	List<SofaUserInfo> users;
	/**
	 * Both dialogs start null and are created on first use by showDetailDialog or
	 * SofaSeatClickListener, then reused.
	 */
	UserInfoDialog sofaDialog;
	BuySofaDialog giftDialog;
	int sofaPrice;
	EnterLiveRoomResult roomResult;
	private List<SofaDef>  defs;
	public SofaAdapter(Context context, List<SofaUserInfo> list,
			List<SofaDef> defs,EnterLiveRoomResult roomResult) {
		this.context = context;
		this.users = list;
		this.defs = defs;
		this.roomResult = roomResult;
		// The first definition's price becomes the base seat price. A null or empty defs list, or
		// a non-integer price, falls back to 100.
		try{
			sofaPrice = Integer.parseInt(defs.get(0).getPrice());
		}catch (Exception e) {
			sofaPrice = 100;
			e.printStackTrace();
		}
	}

	@Override
	public int getCount() {
		if (ListUtil.isEmpty(users)) {
			return 0;
		} else if(users.size() < 4){
			return users.size();
		}else {
			return 4;
		}
	}

	@Override
	public Object getItem(int position) {
		if (position < users.size())
			return users.get(position);
		else
			return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SofaViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_sofa, null);

			holder = new SofaViewHolder(this);
			holder.avatarView = (ImageView) convertView
					.findViewById(R.id.sofa_avatar);
			holder.sofaBadge = (ImageView) convertView
					.findViewById(R.id.sofa_badge);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.title_text);

			convertView.setTag(holder);
		} else {
			holder = (SofaViewHolder) convertView.getTag();
		}
		String userId = users.get(position).getUserId();
		
		// Color and caption are reset on every bind, so each seat shows the sofa_default text
		// whichever user holds it.
		holder.nameText.setTextColor(context.getResources().getColor(R.color.sofa_desc_normal));
		
		holder.nameText.setText(context.getResources().getString(R.string.sofa_default));
	
		
		if (!TextUtils.isEmpty(userId) && !userId.equals("0")) {
			holder.avatarView.setVisibility(View.VISIBLE);
			ImageLoader.loadWithPlaceholder(context, holder.avatarView, ApiRequests
					.getServerHost() + users.get(position).getSmallheadpic(),
					R.drawable.bg_default_avatar);
		} else {
			holder.avatarView.setVisibility(View.GONE);
		}
		
		convertView.setOnClickListener(new SofaAvatarClickListener(SofaAdapter.this,position));
		holder.avatarView.setOnClickListener(new SofaSeatClickListener(SofaAdapter.this,position));
		holder.nameText.setOnClickListener(new SofaNameClickListener(SofaAdapter.this,position));

		return convertView;
	}

	/**
	 * An occupied seat passes its own parsed price, while an empty seat or an unparseable price
	 * passes 0. The dialog is built once with the base sofaPrice and then given each purchase.
	 */
	final void showDetailDialog(int position) {
		int itemPrice = 0;
		String userId = users.get(position).getUserId();
		try{
			if(!TextUtils.isEmpty(userId) && !userId.equals("0")){
				itemPrice = Integer.parseInt(users.get(position).getPrice());	
			}
			
		}catch (Exception e) {
			e.printStackTrace();
		}
		if(giftDialog==null)
		giftDialog = new BuySofaDialog(context, roomResult, sofaPrice);
		giftDialog.setPurchase(itemPrice, users.get(position));
		giftDialog.show();
	}
}
