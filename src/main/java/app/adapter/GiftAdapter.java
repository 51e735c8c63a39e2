/*
 * Shows gift beans as cells that mark hot gifts, show free or paid pricing and mark at most one
 * selected cell. Cells are inflated once and reused through a GiftHolder tag. The selection index
 * is kept here and read on every bind, so callers set it and then rebind the cells to move the
 * mark.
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
import com.pelletia.jiuwei.application.UserPrefs;
import com.pelletia.jiuwei.bean.GiftBean;
import com.pelletia.jiuwei.widget.ProgressView;

import java.util.List;

public class GiftAdapter extends BaseAdapter {

	private Context context;
	private List<GiftBean> giftList;
	
	/**
	 * -1 means no cell is selected, since no position ever equals it.
	 */
	private int selectedPosition = -1;

	public GiftAdapter(Context context, List<GiftBean> giftList) {
		this.context = context;
		this.giftList = giftList;
	}

	@Override
	public int getCount() {
		return giftList == null || giftList.size() == 0 ? 0 : giftList.size();
	}

	@Override
	public Object getItem(int position) {
		return giftList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GiftHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.gift_item, null);
			holder = new GiftHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.gift_image);
			holder.selectedMark = (ImageView) convertView.findViewById(R.id.gift_selected_in_dialog);
			holder.tagImage = (ImageView) convertView.findViewById(R.id.tag_hot);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_gift_price);
			holder.countText = (TextView) convertView.findViewById(R.id.tv_gift_count);
			holder.progress = (ProgressView) convertView.findViewById(R.id.progress);
			convertView.setTag(holder);
		} else {
			holder = (GiftHolder) convertView.getTag();
		}

		ImageLoader.loadSourceOnly(context, holder.icon, ApiRequests.getServerHost() + giftList.get(position).getImage());
		GiftBean giftBean = giftList.get(position);
		if (giftBean != null) {
			if (giftBean.getIshot().equals("1")) {
				holder.tagImage.setVisibility(View.VISIBLE);
			} else {
				holder.tagImage.setVisibility(View.GONE);
			}
			// Gift type "1" is free: it shows the progress view, the remaining free count from
			// UserPrefs, and the free label as the name. Type "0" hides both views and shows the
			// price followed by the billing unit string.
			if ("1".equals(giftBean.getGifttype())) {
				holder.progress.setVisibility(View.VISIBLE);
				holder.countText.setVisibility(View.VISIBLE);
				holder.countText.setText("" + String.valueOf(UserPrefs.freeGiftCount.get()));
				holder.nameText.setText(context.getResources().getString(R.string.gift_free));
				holder.nameText.setTextColor(context.getResources().getColor(R.color.white));
			} else if ("0".equals(giftBean.getGifttype())) {// 這個是付費禮物
				holder.progress.setVisibility(View.GONE);
				holder.countText.setVisibility(View.GONE);
				holder.nameText.setText(giftBean.getPrice() + context.getResources().getString(R.string.gift_billing_unit));
				holder.nameText.setTextColor(context.getResources().getColor(R.color.white));
			}
			
			// Both branches set the visibility, so a recycled cell never keeps a mark from its
			// previous position.
			if(selectedPosition == position){
				holder.selectedMark.setVisibility(View.VISIBLE);
			}else{
				holder.selectedMark.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	/**
	 * Only stores the index; nothing redraws until the rows are bound again, for example after
	 * notifyDataSetChanged.
	 */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

}
